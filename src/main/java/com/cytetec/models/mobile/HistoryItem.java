/*
 * Public-field record for one purchased item: name, price, id, quantity and image list.
 */
package com.cytetec.models.mobile;

import java.util.List;

public class HistoryItem {
    public String name;
    public Double price;
    public String _id;
    public int count;
    public List<String> images;
}
