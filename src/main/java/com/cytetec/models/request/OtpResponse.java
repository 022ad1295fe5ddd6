/*
 * Reply to a one-time code request: outcome flag, message and the code itself, each read through a
 * getter.
 */
package com.cytetec.models.request;

public class OtpResponse {
    public boolean result;
    public String message;
    public String code;

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
