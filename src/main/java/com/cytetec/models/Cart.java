/*
 * Shopping cart model whose product list is created on first access. It offers chainable add,
 * remove, update and clear, reads and writes JSON through Gson, and saves itself through
 * S.saveCart. Lookups use Product's equals through contains and indexOf.
 */
package com.cytetec.models;

import android.content.Context;

import com.google.gson.Gson;
import com.cytetec.interfaces.JsonString;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import java.util.ArrayList;
import java.util.List;

public class Cart implements JsonString {
    private List<Product> products;

    public List<Product> getProducts() {
        if (products == null){
            products = new ArrayList<>();
        }
        return products;
    }

    public Cart setProducts(List<Product> products) {
        this.products = products;
        return this;
    }
    public static Cart fromJson(String json){
        return new Gson().fromJson(json, Cart.class);
    }

    public Cart add(Product product){
        addOrIncrement(product);
        return this;
    }
    public Cart remove(Product product){
        getProducts().remove(product);
        return this;
    }
    public Cart clear(){
        getProducts().clear();
        return this;
    }
    /**
     * If the product is already present, the stored amount grows by the incoming amount, with 0
     * counted as 1. Adding an item with amount 0 to an entry of 2 gives 3. A new product is stored
     * with its amount reset to 1.
     */
    private void addOrIncrement(Product product){
        if (getProducts().contains(product)){
            int index = getProducts().indexOf(product);
            if (product.amount == 0){
                product.amount = 1;
            }
            getProducts().get(index).amount = getProducts().get(index).amount + product.amount;
        }else {
            product.amount = 1;
            getProducts().add(product);
        }
    }
    /**
     * Changes only entries already in the cart; a product that is not there is ignored, not added.
     */
    public Cart update(Product product){
        if (getProducts().contains(product)){
            int index = getProducts().indexOf(product);
            getProducts().get(index).amount = product.amount;
        }
        return this;
    }
    public Cart save(Context context){
        S.saveCart(context, this);
        return this;
    }
}
