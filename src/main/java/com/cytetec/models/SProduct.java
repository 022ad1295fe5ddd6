/*
 * Simple product holder with an id, a description and a list of image resources. equals and
 * hashCode use only the id, so two instances with the same id but different images count as equal
 * in lists and hash sets.
 */
package com.cytetec.models;

import java.util.List;
import java.util.Objects;

public class SProduct {
    public int id;
    public String desc;
    public List<Integer> images;

    public SProduct(int id, List<Integer> images, String desc) {
        this.id = id;
        this.images = images;
        this.desc = desc;
    }

    public SProduct(int id) {
        this.id = id;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SProduct product = (SProduct) o;
        return id == product.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
