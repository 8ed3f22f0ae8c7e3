package org.fenlario.guesttools;

import java.util.HashMap;
import java.util.Map;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.config.ResourceConfigFacade;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.guesttools.kvm.GuestToolsKvmBackend;
import org.fenlario.header.Service;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.core.Platform;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * The service "guest.tools". Its anonymous classes stand as the numbered GuestToolsManagerImpl$N
 * files, so this file declares none.
 */
public class GuestToolsManagerImpl implements Service {
    static final CLogger logger = Utils.getLogger(GuestToolsManagerImpl.class);

    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    final ResourceConfigFacade rcf;
    private final Map<String, GuestToolsHypervisorBackend> backends = new HashMap<>();

    public GuestToolsManagerImpl(CloudBus bus, DatabaseFacade dbf, ThreadFacade thdf, ResourceConfigFacade rcf) {
        this.bus = bus;
        this.dbf = dbf;
        this.thdf = thdf;
        this.rcf = rcf;
        GuestToolsHypervisorBackend kvm = new GuestToolsKvmBackend(bus, dbf);
        backends.put(kvm.getHypervisorType(), kvm);
    }

    GuestToolsHypervisorBackend getGuestToolsHypervisorBackend(GuestToolsAgentType type) {
        return backends.get(type.getHypervisorType());
    }

    @Override
    public String getId() {
        return "guest.tools";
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
        if (msg instanceof APIMessage) {
            handleApiMessage((APIMessage) msg);
        } else {
            handleLocalMessage(msg);
        }
    }

    private void handleApiMessage(APIMessage msg) {
        // scripts, commands and files

        // guest tools state and info

        // guest tools ISO

        // network config and custom specifications

        unknownMessage(msg);
    }

    private void handleLocalMessage(Message msg) {
        // scripts, commands and files

        // guest tools state and info

        // guest tools ISO

        // network config and custom specifications

        unknownMessage(msg);
    }

    private void unknownMessage(Message msg) {
        MessageReply reply = new MessageReply();
        reply.setError(Platform.operr("the service guest.tools does not handle %s", msg.getMessageName()));
        bus.reply(msg, reply);
    }

    // ---- scripts, commands and files ----


    // ---- guest tools state and info ----


    // ---- guest tools ISO ----


    // ---- network config and custom specifications ----

}
