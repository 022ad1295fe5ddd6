/*
 * Pairs a numeric reference with a name. Equality and hashing use only Referans, so items with the
 * same reference but different names count as one in sets and maps.
 */
package com.cytetec.models.request;

import com.cytetec.interfaces.JsonString;

import java.util.Objects;

public class ProductItem implements JsonString {
    public int Referans;
    public String Name;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ProductItem that = (ProductItem) obj;
        return Referans == that.Referans;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Referans);
    }
}
