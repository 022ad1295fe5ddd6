/*
 * Order request pairing a card id with a list of order lines.
 */
package com.cytetec.models.request;

import java.util.List;

public class Order extends BaseRequest {
    public int CardId;
    public List<OrderItem> Order;
}
