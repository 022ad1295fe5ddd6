/*
 * Plain banner model with id, image, name and a linked product. Name and image setters return the
 * banner for chaining; id and product have no setters here.
 */
package com.cytetec.models;

import com.cytetec.models.request.Product;

public class Banner {
    private String _id, img, name;
    private Product product;

    public String getName() {
        return name;
    }

    public Banner setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return img;
    }

    public Banner setImage(String img) {
        this.img = img;
        return this;
    }

    public Product getProduct() {
        return product;
    }

}
