// Stand-in of the KVM hosts and their agents (service "host"): answers the host messages the plug-in
// sends from the state each VM's GuestStandIn keeps.
package org.fenlario.kvm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.header.Service;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmConfigSyncOnGuestMsg;
import org.fenlario.header.vm.VmPortsConfigSyncOnHypervisorMsg;
import org.fenlario.zwatch.namespace.MetricStore;

public class KVMHostStandIn implements Service {
    private final CloudBus bus;
    private final Path baseDir;
    /**
     * One map serves every host, because lookups here go by VM uuid alone and ignore the host uuid
     * a message carries. So a VM is found whichever host is named, whereas a real host's agent
     * knows only the VMs that run on it.
     */
    private final Map<String, GuestStandIn> guests = new ConcurrentHashMap<>();
    // the version of the guest tools ISO each host holds, by host uuid
    private final Map<String, String> guestToolsIsos = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public KVMHostStandIn(CloudBus bus, Path baseDir) {
        this.bus = bus;
        this.baseDir = baseDir;
    }

    public void addGuest(String vmUuid, GuestStandIn guest) throws IOException {
        guest.setDir(Files.createDirectories(baseDir.resolve(vmUuid)).toAbsolutePath());
        guests.put(vmUuid, guest);
    }

    public GuestStandIn getGuest(String vmUuid) {
        return guests.get(vmUuid);
    }

    @Override
    public String getId() {
        return "host";
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof KVMHostAsyncHttpCallMsg) {
            KVMHostAsyncHttpCallMsg hmsg = (KVMHostAsyncHttpCallMsg) msg;
            KVMHostAsyncHttpCallReply reply = new KVMHostAsyncHttpCallReply();
            JsonObject cmd = hmsg.getCommand() == null ? new JsonObject() : gson.toJsonTree(hmsg.getCommand()).getAsJsonObject();
            JsonObject rsp = new JsonObject();
            try {
                rsp = callAgent(hmsg.getPath(), cmd);
                rsp.addProperty("success", true);
            } catch (IOException | RuntimeException e) {
                rsp.addProperty("success", false);
                rsp.addProperty("error", e.getMessage());
            }
            reply.setResponse(rsp);
            bus.reply(msg, reply);
        } else if (msg instanceof VmPortsConfigSyncOnHypervisorMsg) {
            VmPortsConfigSyncOnHypervisorMsg pmsg = (VmPortsConfigSyncOnHypervisorMsg) msg;
            MessageReply reply = new MessageReply();
            GuestStandIn guest = guests.get(pmsg.getVmInstanceUuid());
            if (guest == null) {
                reply.setError(Platform.operr("no vm[uuid:%s] on host[uuid:%s]", pmsg.getVmInstanceUuid(), pmsg.getHostUuid()));
            } else {
                guest.setPorts(pmsg.getPorts());
                if (pmsg.getHostname() != null) {
                    guest.setHostname(pmsg.getHostname());
                }
                if (pmsg.getDefaultIP() != null) {
                    guest.setDefaultIp(pmsg.getDefaultIP());
                }
            }
            bus.reply(msg, reply);
        } else if (msg instanceof VmConfigSyncOnGuestMsg) {
            bus.reply(msg, syncConfigOnGuest((VmConfigSyncOnGuestMsg) msg));
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(Platform.operr("the host stand-in does not handle %s", msg.getMessageName()));
            bus.reply(msg, reply);
        }
    }

    /** The guest agent sets what the message carries; only guest tools with nic_config take a port list. */
    private MessageReply syncConfigOnGuest(VmConfigSyncOnGuestMsg msg) {
        MessageReply reply = new MessageReply();
        GuestStandIn guest = guests.get(msg.getVmInstanceUuid());
        if (guest == null || !guest.isToolsRunning()) {
            reply.setError(Platform.operr("the guest tools of vm[uuid:%s] are not running on host[uuid:%s]", msg.getVmInstanceUuid(), msg.getHostUuid()));
        } else if (msg.getPorts() != null && !"supported".equals(guest.getFeatures().get("nic_config"))) {
            reply.setError(Platform.operr("the guest tools of vm[uuid:%s] cannot configure nics", msg.getVmInstanceUuid()));
        } else {
            if (msg.getPorts() != null) {
                guest.setPorts(msg.getPorts());
            }
            if (msg.getHostname() != null) {
                guest.setHostname(msg.getHostname());
            }
            if (msg.getDns() != null) {
                guest.setDns(msg.getDns());
            }
            if (msg.getCustomSpecifications() != null) {
                guest.getCustomSpecifications().addAll(msg.getCustomSpecifications());
            }
        }
        return reply;
    }

    private GuestStandIn guest(JsonObject cmd, String key) throws IOException {
        String vmUuid = cmd.get(key).getAsString();
        GuestStandIn guest = guests.get(vmUuid);
        if (guest == null) {
            throw new IOException(String.format("no vm[uuid:%s] on this host", vmUuid));
        }
        return guest;
    }

    private GuestStandIn runningGuest(JsonObject cmd, String key) throws IOException {
        GuestStandIn guest = guest(cmd, key);
        if (!guest.isToolsRunning()) {
            throw new IOException(String.format("the guest tools of vm[uuid:%s] are not running", cmd.get(key).getAsString()));
        }
        return guest;
    }

    /** What the agent does for each path; the answer is the agent's JSON body. */
    private JsonObject callAgent(String path, JsonObject cmd) throws IOException {
        JsonObject rsp = new JsonObject();
        switch (path) {
            case "/vm/guesttools/state": {
                JsonObject states = new JsonObject();
                for (JsonElement e : cmd.getAsJsonArray("vmInstanceUuids")) {
                    GuestStandIn guest = guests.get(e.getAsString());
                    if (guest != null && guest.getVersion() != null) {
                        JsonObject state = new JsonObject();
                        state.addProperty("running", guest.isToolsRunning());
                        state.addProperty("version", guest.getVersion());
                        state.addProperty("osType", guest.getOsType());
                        state.addProperty("platForm", guest.getPlatform());
                        states.add(e.getAsString(), state);
                    }
                }
                rsp.add("states", states);
                return rsp;
            }
            // scripts, commands and files
            case "/vm/guesttools/script/execute": {
                GuestStandIn guest = runningGuest(cmd, "vmInstanceUuid");
                GuestStandIn.Result r = guest.runScript(cmd.get("scriptType").getAsString(),
                        cmd.get("scriptContent").getAsString(), cmd.get("scriptTimeout").getAsInt());
                if (cmd.has("logPath")) {
                    guest.writeFile(cmd.get("logPath").getAsString(), (r.stdout + r.stderr).getBytes(StandardCharsets.UTF_8));
                }
                return gson.toJsonTree(r).getAsJsonObject();
            }
            case "/vm/guesttools/command/execute": {
                GuestStandIn guest = runningGuest(cmd, "vmInstanceUuid");
                int timeout = cmd.has("commandTimeout") ? cmd.get("commandTimeout").getAsInt() : 60;
                return gson.toJsonTree(guest.runCommand(cmd.get("command").getAsString(), timeout)).getAsJsonObject();
            }
            case "/vm/guesttools/file/upload": {
                runningGuest(cmd, "vmInstanceUuid").writeFile(cmd.get("remotePath").getAsString(),
                        Base64.getDecoder().decode(cmd.get("fileContent").getAsString()));
                return rsp;
            }

            // guest tools info
            case "/vm/guesttools/info": {
                GuestStandIn guest = guest(cmd, "vmInstanceUuid");
                String status = guest.getVersion() == null ? "NOT_CONNECTED" : guest.isToolsRunning() ? "RUNNING" : "NOT_RUNNING";
                boolean features = guest.isToolsRunning() && !cmd.get("readMetricOnly").getAsBoolean();
                rsp.addProperty("status", status);
                rsp.addProperty("version", guest.getVersion());
                rsp.add("features", features ? gson.toJsonTree(guest.getFeatures()) : new JsonObject());
                return rsp;
            }
            case "/vm/guesttools/metrics/routing": {
                guest(cmd, "vmInstanceUuid");
                String vmUuid = cmd.get("vmInstanceUuid").getAsString();
                JsonObject status = new JsonObject();
                for (JsonElement e : cmd.getAsJsonArray("debugItems")) {
                    Double value = MetricStore.query(vmUuid, e.getAsString());
                    status.addProperty(e.getAsString(), value == null ? "no sample reached the node" : "routed, latest value " + value);
                }
                rsp.add("status", status);
                return rsp;
            }

            // guest tools ISO
            case "/host/guesttools/iso": {
                rsp.addProperty("version", guestToolsIsos.get(cmd.get("hostUuid").getAsString()));
                return rsp;
            }
            case "/host/guesttools/iso/download": {
                guestToolsIsos.put(cmd.get("hostUuid").getAsString(), cmd.get("version").getAsString());
                return rsp;
            }
            case "/vm/guesttools/iso/attach": {
                String version = guestToolsIsos.get(cmd.get("hostUuid").getAsString());
                if (version == null) {
                    throw new IOException(String.format("host[uuid:%s] holds no guest tools iso", cmd.get("hostUuid").getAsString()));
                }
                guest(cmd, "vmInstanceUuid").setAttachedIso(String.format("GuestTools-%s.iso", version));
                return rsp;
            }
            case "/vm/guesttools/iso/detach": {
                guest(cmd, "vmInstanceUuid").setAttachedIso(null);
                return rsp;
            }

            default:
                throw new IOException("the agent has no path " + path);
        }
    }
}
