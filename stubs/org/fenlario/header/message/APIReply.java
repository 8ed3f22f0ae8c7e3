// Stand-in of the management node's APIReply: the reply to a synchronous API call.
package org.fenlario.header.message;

public class APIReply extends MessageReply {
}
