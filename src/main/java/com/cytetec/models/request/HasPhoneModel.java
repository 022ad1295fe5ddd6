/*
 * Request that carries a phone number; its setter returns this for chaining.
 */
package com.cytetec.models.request;

public class HasPhoneModel extends BaseRequest {
    public String PhoneNumber;

    public HasPhoneModel setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
        return this;
    }
}
