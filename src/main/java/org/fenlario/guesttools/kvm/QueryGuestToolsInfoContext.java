package org.fenlario.guesttools.kvm;

import org.fenlario.core.Platform;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.image.ImagePlatform;
import org.fenlario.zwatch.namespace.MetricStore;

/**
 * One VM's answer to a guest tools info query, which the steps after the query add to.
 */
public class QueryGuestToolsInfoContext {
    private final String vmUuid;
    private final ImagePlatform platform;
    private final GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp;

    public QueryGuestToolsInfoContext(String vmUuid, ImagePlatform platform, GuestToolsKvmCommands.GetVmGuestToolsInfoRsp rsp) {
        this.vmUuid = vmUuid;
        this.platform = platform;
        this.rsp = rsp;
    }

    public String getVmUuid() {
        return vmUuid;
    }

    public ImagePlatform getPlatform() {
        return platform;
    }

    public GuestToolsKvmCommands.GetVmGuestToolsInfoRsp getRsp() {
        return rsp;
    }

    /**
     * The latest value of a metric of this VM. defaultValue answers when the VM has no sample; a
     * null default makes that a failure.
     */
    public void queryFromPrometheus(String metricName, Double defaultValue, ReturnValueCompletion<Double> completion) {
        Double value = MetricStore.query(vmUuid, metricName);
        if (value == null) {
            value = defaultValue;
        }
        if (value == null) {
            completion.fail(Platform.operr("no sample of metric %s for vm[uuid:%s]", metricName, vmUuid));
            return;
        }
        completion.success(value);
    }
}
