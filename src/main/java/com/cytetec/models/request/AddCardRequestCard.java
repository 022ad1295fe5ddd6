/*
 * Card details nested inside AddCardRequest: holder, number, id, expiry month and year as text,
 * and alias.
 */
package com.cytetec.models.request;

public class AddCardRequestCard {
    public String cardHolderName;
    public String cardNumber;
    public String cardId;
    public String expireMonth;
    public String expireYear;
    public String cardAlias;
}
