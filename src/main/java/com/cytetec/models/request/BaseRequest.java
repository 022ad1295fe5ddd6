/*
 * Base for outgoing requests. The constructor fills the public user field with fixed operator
 * credentials.
 */
package com.cytetec.models.request;

import com.cytetec.interfaces.JsonString;

public class BaseRequest implements JsonString {

    public BasicUser user;

    public BaseRequest() {
        // The field has no initializer and is null here, so every new instance, subclasses
        // included, starts with these credentials. Callers may replace them afterwards.
        if (user == null)
            user = new BasicUser("MobilOperator", "PASSWORD_PLACEHOLDER");
    }
}
