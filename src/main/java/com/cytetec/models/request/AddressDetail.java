/*
 * Describes a stored address. It mixes private fields, read through getters, with public fields
 * that keep their capitalized names. Gson maps the JSON key "default" to the defaults field
 * because default is a reserved word in Java. Three getters return an empty string in place of
 * null, so display code can join them directly.
 */
package com.cytetec.models.request;

import com.google.gson.annotations.SerializedName;
import com.cytetec.interfaces.JsonString;

public class AddressDetail implements JsonString {
    private String _id;
    private String name;
    public int Referans;
    public int DigerReferans;
    public int AboneReferans;
    public String Il;
    public String Ilce;
    public String Mahalle;
    public String CaddeSokak;
    public String BinaNo;
    public String DaireNo;
    public String Tarif;
    public String AdresAdi;
    public String Enlem;
    public String Boylam;
    public String KanalUnvan;
    @SerializedName("default")
    private boolean defaults;
    private String fullAddress;
    public String Message;
    public boolean Result;
    public int KanalReferans;
    public int AracReferans;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getAdresAdi() {
        return AdresAdi == null ? "" : AdresAdi;
    }

    public String getIlce() {
        return Ilce == null ? "" : Ilce;
    }

    public String getMahalle() {
        return Mahalle == null ? "" : Mahalle;
    }

    public boolean isDefaults() {
        return defaults;
    }
}
