/*
 * Carries an order's success flag and message; the setters return this so a response can be built
 * in one chained expression.
 */
package com.cytetec.models.mobile;

public class NewOrderResponse {

    /**
     * The fields are public as well as exposed through the accessors below.
     */
    public boolean result;
    public String message;

    public boolean isResult() {
        return result;
    }

    public NewOrderResponse setResult(boolean result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public NewOrderResponse setMessage(String message) {
        this.message = message;
        return this;
    }
}
