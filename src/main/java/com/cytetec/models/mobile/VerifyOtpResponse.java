/*
 * Result of checking a one-time code: a success flag, a token, a message and the matched User. All
 * four are private and reached through getters and fluent setters that return this. A reply can
 * therefore be built in one expression, e.g. new
 * VerifyOtpResponse().setResult(true).setToken(t).setUser(u).
 */
package com.cytetec.models.mobile;

import com.cytetec.models.request.User;

public class VerifyOtpResponse {
    private boolean result;
    private String token;
    private String message;
    private User user;

    public boolean isResult() {
        return result;
    }

    public VerifyOtpResponse setResult(boolean result) {
        this.result = result;
        return this;
    }

    public String getToken() {
        return token;
    }

    public VerifyOtpResponse setToken(String token) {
        this.token = token;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public VerifyOtpResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public User getUser() {
        return user;
    }

    /**
     * Stores the reference it is given, so later changes to that User object show through this
     * response.
     */
    public VerifyOtpResponse setUser(User user) {
        this.user = user;
        return this;
    }
}
