/*
 * Request for a customer's cards by numeric customer id, plus inherited credentials.
 */
package com.cytetec.models.request;

public class GetCardRequest extends BaseRequest {
    public int CustomerId;
    public String Message;
}
