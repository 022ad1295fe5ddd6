/*
 * Public-field reply to a card save: outcome flag, message, bin number, alias and numeric card id.
 */
package com.cytetec.models.request;

public class AddCardResponse {

    public boolean Result;
    public String Message;
    public String BinNumber;
    public String CardAlias;
    public int CardId;

}
