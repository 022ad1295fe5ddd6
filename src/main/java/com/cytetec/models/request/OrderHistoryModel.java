/*
 * Summary of one past order: phone, item lines, delivery address, date, total, charged amount,
 * numeric status and source codes, and id.
 */
package com.cytetec.models.request;

import com.cytetec.interfaces.JsonString;
import com.cytetec.models.mobile.HistoryItem;

import java.util.Date;
import java.util.List;

public class OrderHistoryModel implements JsonString {
    public String phone;
    public List<HistoryItem> items;
    public AddressDetail address;
    public Date date;
    /**
     * total is a boxed Double and may be null, whereas charged is a primitive that defaults to
     * 0.0.
     */
    public Double total;
    public double charged;
    public int status;
    public int source;
    public String _id;
}
