/*
 * Reply to the script execution message that adds no fields to MessageReply.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.MessageReply;

public class ExecuteGuestVmScriptOnVmReply extends MessageReply {
}
