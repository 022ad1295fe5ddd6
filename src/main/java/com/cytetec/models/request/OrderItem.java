/*
 * One order line with product, quantity, channel, timing, payment, pricing and customer
 * references.
 */
package com.cytetec.models.request;

public class OrderItem {
    public int ProductID;
    public int Quantity;
    public int OrderType;
    public int ChannelId;
    public String OrderDate;
    public String OrderTime;
    public int CampaignID;
    public int AddressID;
    public int PaymentType;
    public String OrderDescription;
    public boolean Delayed;
    public int VehicleId;
    /**
     * OrderPrice is boxed and may be null. PhoneNumber is a long, so the phone must be all digits
     * and fit in 64 bits.
     */
    public Double OrderPrice;
    public int CustomerID;
    public int OtherCustomerId;
    public long PhoneNumber;
}
