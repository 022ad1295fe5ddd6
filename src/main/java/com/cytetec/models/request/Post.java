package com.cytetec.models.request;

/**
 * Health news post; desc holds the HTML body and image its URL.
 */
public class Post {
    private String _id, name, desc, image;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
