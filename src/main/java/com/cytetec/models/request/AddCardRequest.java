/*
 * Card-save request carrying a customer, a card id and nested card details, plus the user it
 * inherits.
 */
package com.cytetec.models.request;

public class AddCardRequest extends BaseRequest {

    public String customer;
    public String cardId;
    public AddCardRequestCard card;

    /**
     * Creates an empty card on first access, so callers can set its fields without a null check.
     * Later calls return that same instance.
     */
    public AddCardRequestCard getCard() {
        if (card == null)
            card = new AddCardRequestCard();
        return card;
    }
}
