/*
 * Stores favorite products as one JSON string under a single key in a private SharedPreferences
 * file. Each public method reads and parses the whole stored holder again. toggleFavorite writes
 * the whole holder back with apply(). Membership checks go through List.contains, so they depend
 * on Product's equals.
 */
package com.cytetec.tools;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cytetec.models.request.Product;

import java.util.ArrayList;
import java.util.List;

public class DataStorage {

    private static final String PAYMENT_TYPES = "PaymentTypes";
    private static final String CAMPAIGN = "Campaign";
    private static final String FAVORITE = "Favorite";
    private static final String ADDRESS = "Address";
    private static final String CATEGORY = "Category";
    private static final String DB = "LocalStorage";
    private Context context;
    public DataStorage(Context context) {
        this.context = context;
    }
    public DataStorage(Fragment fragment) {
        this.context = fragment.getContext();
    }
    private void saveProductHolder(ProductHolder data){
        SharedPreferences pref = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(FAVORITE, data.toJson());
        editor.apply();
    }
    private ProductHolder getProductHolder(){
        SharedPreferences pref = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        String productHolderJson = pref.getString(FAVORITE, null);
        if (productHolderJson != null) {
            // Gson rebuilds the holder from the JSON saved by saveProductHolder.
            return new Gson().fromJson(productHolderJson, ProductHolder.class);
        }
        return null;
    }

    public void toggleFavorite(Product productToFavorite){
        ProductHolder productHolder = getProductHolder();

        // The first toggle starts from an empty holder, so nothing needs to have been saved
        // before.
        if (productHolder == null) productHolder = new ProductHolder();
        List<Product> products = productHolder.getProducts();
        // Toggling the same product twice adds it and then removes it again.
        if (products.contains(productToFavorite))
            products.remove(productToFavorite);
        else
            products.add(productToFavorite);

        saveProductHolder(productHolder);
    }
    public List<Product> getFavorites(){
        ProductHolder productHolder = getProductHolder();

        if (productHolder == null) return new ArrayList<>();

        // The list is parsed fresh on each call, so changes made to it are not saved.
        return productHolder.getProducts();
    }
    public boolean isFavorite(Product product){
        ProductHolder productHolder = getProductHolder();
        if (productHolder == null) return false;
        return productHolder.getProducts().contains(product);
    }
}
