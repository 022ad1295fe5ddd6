/*
 * One past order line: product id, quantity, order date as text and product name.
 */
package com.cytetec.models.request;

public class OrderHistoryItem {
    public int ProductID;
    public int Quantity;
    public String OrderDate;
    public String ProductName;
}
