// Stand-in of the management node that loads the guest-tools plug-in: builds the node's stand-ins, creates,
// registers and starts the plug-in's classes, loads hosts, VMs and their guests from a JSON file, then
// reads calls from standard input, one a line, and prints each answer as JSON.
//   a message:   <simple class name> <JSON body>      e.g. APIQueryGuestVmScriptMsg {}
//   node events: ping <host uuid> | stopVm <vm uuid> | startVm <vm uuid> | show <uuid> (its system tags and, for a VM, its guest)
package org.fenlario.node;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.fenlario.compute.vm.VmInstanceStartExtensionPoint;
import org.fenlario.compute.vm.VmPreStopExtensionPoint;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.guesttools.GuestToolsManagerImpl;
import org.fenlario.guesttools.GuestToolsStateVO;
import org.fenlario.header.Service;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.tag.SystemTagStore;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.kvm.GuestStandIn;
import org.fenlario.kvm.KVMHostInventory;
import org.fenlario.kvm.KVMHostStandIn;
import org.fenlario.kvm.KVMPingAgentNoFailureExtensionPoint;
import org.fenlario.zwatch.namespace.MetricStore;

public class GuestToolsNode {
    private static final Map<String, Class<?>> ENTITIES = Map.of(
            "HostVO", HostVO.class,
            "VmInstanceVO", VmInstanceVO.class,
            "VmNicVO", VmNicVO.class,
            "L3NetworkDnsVO", L3NetworkDnsVO.class,
            "GuestToolsStateVO", GuestToolsStateVO.class);
    private static final String[] MESSAGE_PACKAGES = {"org.fenlario.guesttools.", "org.fenlario.guesttools.advanced."};

    public final CloudBus bus = new CloudBus();
    public final DatabaseFacade dbf = new DatabaseFacade();
    public final ThreadFacade thdf = new ThreadFacade();
    public final ResourceConfigFacade rcf = new ResourceConfigFacade();
    public final KVMHostStandIn hosts;
    private final List<Object> extensions = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    public GuestToolsNode(Path agentDir) {
        hosts = new KVMHostStandIn(bus, agentDir);
        register(hosts);
        register(new GuestToolsManagerImpl(bus, dbf, thdf, rcf));
    }

    private void register(Service service) {
        bus.registerService(service);
        extensions.add(service);
        service.start();
    }

    public void loadEnvironment(JsonObject env) throws IOException {
        for (Map.Entry<String, Class<?>> e : ENTITIES.entrySet()) {
            if (env.has(e.getKey())) {
                for (JsonElement row : env.getAsJsonArray(e.getKey())) {
                    dbf.persist(gson.fromJson(row, e.getValue()));
                }
            }
        }
        if (env.has("guests")) {
            for (Map.Entry<String, JsonElement> e : env.getAsJsonObject("guests").entrySet()) {
                hosts.addGuest(e.getKey(), gson.fromJson(e.getValue(), GuestStandIn.class));
            }
        }
        if (env.has("metrics")) {
            for (Map.Entry<String, JsonElement> vm : env.getAsJsonObject("metrics").entrySet()) {
                for (Map.Entry<String, JsonElement> m : vm.getValue().getAsJsonObject().entrySet()) {
                    MetricStore.put(vm.getKey(), m.getKey(), m.getValue().getAsDouble());
                }
            }
        }
        if (env.has("resourceConfigs")) {
            for (JsonElement e : env.getAsJsonArray("resourceConfigs")) {
                JsonObject row = e.getAsJsonObject();
                rcf.setResourceConfigValue(new GlobalConfig(row.get("category").getAsString(), row.get("name").getAsString(), null),
                        row.get("resourceUuid").getAsString(), row.get("value").getAsString());
            }
        }
        if (env.has("systemTags")) {
            for (Map.Entry<String, JsonElement> e : env.getAsJsonObject("systemTags").entrySet()) {
                for (JsonElement tag : e.getValue().getAsJsonArray()) {
                    SystemTagStore.getTags(e.getKey()).add(tag.getAsString());
                }
            }
        }
    }

    /** Sends a message to the plug-in the way the node does and returns what answered it. */
    public Message send(Message msg) {
        bus.makeLocalServiceId(msg, "guest.tools");
        if (msg instanceof APIMessage) {
            APIMessage amsg = (APIMessage) msg;
            if (amsg.getSession() == null) {
                SessionInventory admin = new SessionInventory();
                admin.setAccountUuid("admin");
                admin.setUserUuid("admin");
                amsg.setSession(admin);
            }
        }
        return bus.call((NeedReplyMessage) msg);
    }

    /** Runs one input line and returns the line to print. */
    public String call(String line) throws ClassNotFoundException {
        String[] parts = line.trim().split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        Object[] answer = new Object[1];
        switch (parts[0]) {
            case "ping":
                for (Object ext : extensions) {
                    if (ext instanceof KVMPingAgentNoFailureExtensionPoint) {
                        ((KVMPingAgentNoFailureExtensionPoint) ext).kvmPingAgentNoFailure(
                                KVMHostInventory.valueOf(dbf.findByUuid(arg, HostVO.class)),
                                new NoErrorCompletion(null) {
                                    @Override
                                    public void done() {
                                        answer[0] = Map.of("ping", "done");
                                    }
                                });
                    }
                }
                break;
            case "stopVm":
                for (Object ext : extensions) {
                    if (ext instanceof VmPreStopExtensionPoint) {
                        ((VmPreStopExtensionPoint) ext).preStopVm(
                                VmInstanceInventory.valueOf(dbf.findByUuid(arg, VmInstanceVO.class)),
                                new Completion(null) {
                                    @Override
                                    public void success() {
                                        answer[0] = Map.of("preStopVm", "success");
                                    }

                                    @Override
                                    public void fail(ErrorCode errorCode) {
                                        answer[0] = Map.of("preStopVm", "failure", "error", errorCode);
                                    }
                                });
                    }
                }
                break;
            case "startVm":
                for (Object ext : extensions) {
                    if (ext instanceof VmInstanceStartExtensionPoint) {
                        ((VmInstanceStartExtensionPoint) ext).afterStartVm(
                                VmInstanceInventory.valueOf(dbf.findByUuid(arg, VmInstanceVO.class)));
                    }
                }
                // shows the VM as its agent holds it after the start
            case "show":
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("systemTags", SystemTagStore.getTags(arg));
                shown.put("guest", hosts.getGuest(arg));
                answer[0] = shown;
                break;
            default:
                Message msg = (Message) gson.fromJson(arg.isEmpty() ? "{}" : arg, messageClass(parts[0]));
                Message reply = send(msg);
                return reply == null ? "no answer" : reply.getClass().getSimpleName() + " " + gson.toJson(reply);
        }
        return parts[0] + " " + gson.toJson(answer[0]);
    }

    private static Class<?> messageClass(String name) throws ClassNotFoundException {
        for (String pkg : MESSAGE_PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: GuestToolsNode <environment.json> [agent folder] < calls");
            System.exit(2);
        }
        Path agentDir = args.length > 1 ? Paths.get(args[1]) : Files.createTempDirectory("guest-agent-");
        GuestToolsNode node = new GuestToolsNode(agentDir);
        node.loadEnvironment(JsonParser.parseString(Files.readString(Paths.get(args[0]))).getAsJsonObject());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            try {
                System.out.println(node.call(line));
            } catch (Exception e) {
                System.out.println("error " + e);
            }
        }
    }
}
