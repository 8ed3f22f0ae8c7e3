// Stand-in of the management node's Service: a component CloudBus delivers messages to by its id.
package org.fenlario.header;

import org.fenlario.header.message.Message;

public interface Service {
    String getId();

    boolean start();

    boolean stop();

    void handleMessage(Message msg);
}
