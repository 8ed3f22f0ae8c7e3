/*
 * Response event for the delete request; it carries no data beyond what APIEvent holds.
 */
package org.fenlario.guesttools.advanced;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.rest.RestResponse;

@RestResponse()
public class APIDeleteVmCustomSpecificationEvent extends APIEvent {
    public APIDeleteVmCustomSpecificationEvent() { }
    public APIDeleteVmCustomSpecificationEvent(String apiId) {
        super(apiId);
    }
}
