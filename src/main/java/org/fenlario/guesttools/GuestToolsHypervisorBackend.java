/*
 * Each implementation answers for the single hypervisor type that getHypervisorType names,
 * reaching VMs through their VmInstanceInventory and hosts through their uuid. Eight of the eleven
 * methods report back through a Completion or ReturnValueCompletion.
 * checkGuestToolsInfoBeforeVmStop and updateHostGuestToolsTag return nothing and take no
 * completion, so callers get no outcome from them.
 */
package org.fenlario.guesttools;

import java.util.Map;
import java.util.Set;

import org.fenlario.guesttools.kvm.GuestToolsKvmCommands;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.VmInstanceInventory;

/**
 * What the guest tools need from one hypervisor type and its host agents.
 */
public interface GuestToolsHypervisorBackend {
    String getHypervisorType();

    // ---- scripts, commands and files ----

    void executeScript(VmInstanceInventory inv, String scriptType, String scriptContent, Integer timeout, String logPath, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion);

    /**
     * Answers with the same ExecuteScriptRsp type as executeScript, but takes no script type or
     * log path.
     */
    void executeCommand(VmInstanceInventory inv, String command, Integer timeout, ReturnValueCompletion<GuestToolsKvmCommands.ExecuteScriptRsp> completion);

    void uploadFile(VmInstanceInventory inv, String fileContent, String remotePath, Completion completion);

    // ---- guest tools state and info ----

    void getVmGuestToolsInfo(VmInstanceInventory inv, boolean readMetricOnly, ReturnValueCompletion<GuestToolsKvmCommands.GetVmGuestToolsInfoRsp> completion);

    void getVmMetricsRoutingStatus(VmInstanceInventory inv, Set<String> debugItems, ReturnValueCompletion<Map<String, String>> completion);

    void checkGuestToolsInfoBeforeVmStop(VmInstanceInventory inv, String version);

    // ---- guest tools ISO ----

    void attachGuestToolsIsoToVm(VmInstanceInventory inv, Completion completion);

    void detachGuestToolsIsoFromVm(VmInstanceInventory inv, Completion completion);

    void updateHostGuestToolsTag(String hostUuid, String version);

    /**
     * GuestToolsManagerImpl$23$1 calls this with the management node's version when the host
     * reports another one, and hands over the completion it uses for every other outcome too.
     */
    void downloadGuestToolsIsoToHost(String hostUuid, String version, Completion completion);
}
