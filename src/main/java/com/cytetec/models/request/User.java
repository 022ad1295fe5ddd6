/*
 * Describes a user, with private identity fields and a public profile and address list. A static
 * field holds the current user, shared across the program.
 */
package com.cytetec.models.request;

import com.cytetec.interfaces.JsonString;

import java.util.List;

public class User  implements JsonString {
    public static User current;
    private String _id;
    private String phone;
    private List<String> phones;
    private String name;
    public UserProfile Abone;
    public List< AddressDetail> Adres;
    public String Message;
    public boolean Result;

    public String getName() {
        return name;
    }

    public String get_id() {
        return _id;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getPhone() {
        // Prefers the single phone field, then falls back to the first entry of phones, and
        // otherwise returns null. For example, a null phone and phones [a, b] give a.
        if (phone != null) {
            return phone;
        } else if (phones != null && phones.size() > 0) {
            return phones.get(0);
        } else {
            return null;
        }
    }
}
