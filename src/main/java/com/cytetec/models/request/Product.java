/*
 * Describes a catalogue product in two parallel sets of fields. The public capitalized ones are
 * filled by the name-and-reference constructor, and the private ones through chained setters.
 * Equality and hashing rest on _id alone, so two products compare equal only when they share a
 * non-null _id.
 */
package com.cytetec.models.request;

import java.util.List;
import java.util.Objects;

public class Product {
    public String Ad;
    public String Detay;
    public String KategoriName;
    public double Fiyat;
    public double IlkFiyat;
    public double DepozitoFiyati;
    public int KategoriId;
    public int Referans;
    public String imgName;
    public String Resim;
    public int amount;

    public Product setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public Product set_id(String _id) {
        this._id = _id;
        return this;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public Product setImages(List<String> images) {
        this.images = images;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    public Product setCategory(String category) {
        this.category = category;
        return this;
    }

    private String category;
    private String _id;
    private double price;
    private String name;
    private String desc;
    private List<String> images;

    public String getCategory() {
        return category;
    }

    public String get_id() {
        return _id;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImages() {
        return images;
    }

    public Product() {
    }

    /**
     * Fills only Ad and Referans, so the private name, _id and price stay unset. Such products are
     * equal only to themselves.
     */
    public Product(String name, int Referans) {
        this.Ad = name;
        this.Referans = Referans;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Product product = (Product) obj;
        // Two distinct instances with a null _id are never equal, so a product without an id
        // matches only itself.
        return _id != null && product._id != null && _id.equals(product._id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal products share an _id and therefore a hash. Objects.hash also
        // accepts a null _id.
        return Objects.hash(_id);
    }

    public String getMainImage() {
        // Returns the first image, or null when the list is null or empty.
        return images != null && !images.isEmpty() ? images.get(0) : null;
    }
}
