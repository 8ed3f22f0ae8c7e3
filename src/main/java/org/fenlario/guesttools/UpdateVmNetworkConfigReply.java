/*
 * Has no fields; the outcome is only MessageReply's success or error.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.MessageReply;

public class UpdateVmNetworkConfigReply extends MessageReply {
}
