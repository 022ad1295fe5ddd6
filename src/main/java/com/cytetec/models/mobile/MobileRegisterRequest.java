/*
 * Plain public-field holder for a registration's name, phone and email.
 */
package com.cytetec.models.mobile;

public class MobileRegisterRequest {
    public String name;
    public String phone;
    public String email;
}
