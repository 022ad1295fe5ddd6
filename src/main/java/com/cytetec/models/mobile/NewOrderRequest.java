/*
 * Bundles an order placed from the mobile side: customer, card, payment type, note, phone,
 * delivery address, item lines and date.
 */
package com.cytetec.models.mobile;

import com.cytetec.models.request.AddressDetail;

import java.util.Date;
import java.util.List;

public class NewOrderRequest {
    public String customer;
    public String cardId;
    public String paymentType;
    public String desc;
    public String phone;
    public AddressDetail address;
    /**
     * Order lines reuse the HistoryItem shape.
     */
    public List<HistoryItem> items;
    public Date date;
}
