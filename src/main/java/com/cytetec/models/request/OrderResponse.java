/*
 * Reply to an order: a message and a success flag.
 */
package com.cytetec.models.request;

public class OrderResponse {
    public String Message;
    public boolean Result;
}
