/*
 * Pairs a customer with an address id. The constructor takes customer before _id, and neither
 * field changes after construction.
 */
package com.cytetec.models.request;

public class UpdateAddressRequest {
    private String _id;
    private String customer;

    public UpdateAddressRequest(String customer, String _id) {
        this.customer = customer;
        this._id = _id;
    }
}
