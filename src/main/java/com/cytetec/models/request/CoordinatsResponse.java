/*
 * Public-field reply holding channel and vehicle references plus a channel title.
 */
package com.cytetec.models.request;

public class CoordinatsResponse {
    public int KanalReferans;
    public int AracReferans;
    public String KanalUnvan;
}
