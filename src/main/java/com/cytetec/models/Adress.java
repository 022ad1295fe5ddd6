package com.cytetec.models;

/**
 * An address row of AddressSearchAdapter: the address text and its type.
 */
public class Adress {
    private String adress, adressType, fullAdress, placeId;

    public Adress(String adress, String adressType, String fullAdress, String placeId) {
        this.adress = adress;
        this.adressType = adressType;
        this.fullAdress = fullAdress;
        this.placeId = placeId;
    }

    public String getAdress() {
        return adress;
    }

    public String getAdressType() {
        return adressType;
    }
}
