/*
 * Mixin whose default toJson serializes the implementing object with a new Gson instance.
 */
package com.cytetec.interfaces;

import com.google.gson.Gson;

public interface JsonString {
    default String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
