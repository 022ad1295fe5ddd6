/*
 * Category model carrying server fields plus two UI-only values: a drawable resource id in img and
 * a selected flag. Setters return the category for chaining. _id, name and products have getters
 * only in this class.
 */
package com.cytetec.models;

import com.cytetec.models.request.Product;

import java.util.List;

public class Category {
    private String _id, Aciklama, Resim, name;
    private int Referans, img;
    private boolean selected;
    private List<Product> products;

    public String get_id() {
        return _id;
    }

    public String getAciklama() {
        return Aciklama;
    }

    public Category setAciklama(String aciklama) {
        Aciklama = aciklama;
        return this;
    }

    public String getResim() {
        return Resim;
    }

    public Category setResim(String resim) {
        Resim = resim;
        return this;
    }

    public int getReferans() {
        return Referans;
    }

    public Category setReferans(int referans) {
        Referans = referans;
        return this;
    }

    public Category setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public Category setImg(int img) {
        this.img = img;
        return this;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    /**
     * May be null; ProductFragment.initProducts replaces a null list with an empty one before it
     * builds the grid.
     */
    public List<Product> getProducts() {
        return products;
    }

}
