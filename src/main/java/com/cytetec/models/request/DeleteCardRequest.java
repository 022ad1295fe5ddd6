/*
 * Request naming a customer's card to delete, carrying inherited credentials.
 */
package com.cytetec.models.request;

public class DeleteCardRequest extends BaseRequest {
    public int CustomerId;
    public int CardId;
    public String Message;
}
