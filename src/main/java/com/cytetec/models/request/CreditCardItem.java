/*
 * Represents one payment choice in a card list. Flags tell whether the entry is selected, is an
 * add-new entry or stands for cash, and further fields identify the card. Setters return this, so
 * an entry can be built in one chain.
 */
package com.cytetec.models.request;

public class CreditCardItem {
    /**
     * selected, add and cash default to false, so a newly built item is a plain, unselected card
     * entry.
     */
    public boolean selected;
    public boolean add;
    public boolean cash;
    public String CardNo;
    public String cardAssociation;
    public String CardUserKey;
    public String CardId;
    public String Name;

    public boolean isSelected() {
        return selected;
    }

    public CreditCardItem setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isAdd() {
        return add;
    }

    public CreditCardItem setAdd(boolean add) {
        this.add = add;
        return this;
    }

    public boolean isCash() {
        return cash;
    }

    public CreditCardItem setCash(boolean cash) {
        this.cash = cash;
        return this;
    }

    public String getCardUserKey() {
        return CardUserKey;
    }

    public CreditCardItem setCardUserKey(String cardUserKey) {
        CardUserKey = cardUserKey;
        return this;
    }

    public String getName() {
        return Name;
    }

    public CreditCardItem setName(String name) {
        Name = name;
        return this;
    }

    /**
     * Reads the CardId field; this accessor and its setter spell ID in capitals.
     */
    public String getCardID() {
        return CardId;
    }

    public CreditCardItem setCardID(String cardID) {
        this.CardId = cardID;
        return this;
    }

    public String getCardNo() {
        return CardNo;
    }

    public CreditCardItem setCardNo(String cardNo) {
        return this;
    }
}
