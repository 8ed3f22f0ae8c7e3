// Stand-in of the management node's KVMHostAsyncHttpCallReply: carries the agent's JSON response.
package org.fenlario.kvm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.fenlario.header.message.MessageReply;

public class KVMHostAsyncHttpCallReply extends MessageReply {
    private JsonObject response;

    public void setResponse(JsonObject response) {
        this.response = response;
    }

    public <T> T toResponse(Class<T> clazz) {
        return new Gson().fromJson(response, clazz);
    }
}
