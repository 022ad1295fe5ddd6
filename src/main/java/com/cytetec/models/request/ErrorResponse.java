/*
 * Holds a single error message. setMessage returns this, so a response can be created and filled
 * in one expression.
 */
package com.cytetec.models.request;

import com.cytetec.interfaces.JsonString;

public class ErrorResponse  implements JsonString {
    private String message;

    public ErrorResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }
}
