/*
 * User name and password pair, stored exactly as passed to the constructor.
 */
package com.cytetec.models.request;

public class BasicUser {
    public String UserName;
    public String Password;

    public BasicUser(String userName, String password) {
        this.UserName = userName;
        this.Password = password;
    }
}
