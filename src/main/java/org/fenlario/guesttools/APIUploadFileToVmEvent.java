/*
 * Response event for the upload-file request; it adds no fields to APIEvent, and __example__
 * returns an empty instance.
 */
package org.fenlario.guesttools;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse
public class APIUploadFileToVmEvent extends APIEvent {
    /**
     * @ignore
     */
    public APIUploadFileToVmEvent() {
        super();
    }

    public APIUploadFileToVmEvent(String apiId) {
        super(apiId);
    }

    public static APIUploadFileToVmEvent __example__() {
        return new APIUploadFileToVmEvent();
    }
}
