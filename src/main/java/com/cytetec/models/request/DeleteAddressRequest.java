/*
 * Request to remove an address by its numeric id, with inherited credentials and a message field.
 */
package com.cytetec.models.request;

public class DeleteAddressRequest extends BaseRequest {
    public int AddressId;
    public String Message;
}
