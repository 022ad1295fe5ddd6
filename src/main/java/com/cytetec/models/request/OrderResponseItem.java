/*
 * Identifies a placed order with its dates, times and numeric type.
 */
package com.cytetec.models.request;

public class OrderResponseItem {
    public int OrderId;
    public String OrderDate;
    public String OrderTime;
    public int orderType;
    public String LastOperationDate;
    public String LasOperationTime;
}
