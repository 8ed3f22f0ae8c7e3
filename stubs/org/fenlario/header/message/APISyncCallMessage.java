// Stand-in of the management node's APISyncCallMessage: an API request answered by an APIReply.
package org.fenlario.header.message;

public abstract class APISyncCallMessage extends APIMessage {
}
