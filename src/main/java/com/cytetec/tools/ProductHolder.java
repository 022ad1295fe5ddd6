/*
 * Holds the favorite product list, and a date, in the form DataStorage saves as JSON. The setters
 * return this so calls can be chained.
 */
package com.cytetec.tools;

import com.cytetec.interfaces.JsonString;
import com.cytetec.models.request.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ProductHolder implements JsonString {
    private Date date;
    private List<Product> products;

    public ProductHolder setDate(Date date) {
        this.date = date;
        return this;
    }

    public ProductHolder setProducts(List<Product> products) {
        this.products = products;
        return this;
    }

    public Date getDate() {
        return date;
    }

    public List<Product> getProducts() {
        // The list is created when first read, so a new or parsed holder without products still
        // returns a usable list.
        if (products == null) products = new ArrayList<>();
        return products;
    }
}
