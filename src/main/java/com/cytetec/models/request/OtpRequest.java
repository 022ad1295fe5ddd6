/*
 * One-time code request carrying two pairs of fields, public PhoneNumber and Password and private
 * phone and code, each with a fluent setter.
 */
package com.cytetec.models.request;

public class OtpRequest extends BaseRequest {
    public String PhoneNumber;
    public String Password;
    /**
     * The private fields have no getters, so only this class or reflection can read them.
     */
    private String phone;
    private String code;

    public OtpRequest setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
        return this;
    }

    public OtpRequest setPassword(String password) {
        Password = password;
        return this;
    }

    public OtpRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public OtpRequest setCode(String code) {
        this.code = code;
        return this;
    }
}
