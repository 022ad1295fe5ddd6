/*
 * Request body for saving an address. It extends BaseRequest, so each instance carries the default
 * user credentials alongside the address fields. Every field is public and also has a getter and a
 * setter. All setters except setAdres return this, so calls chain, e.g. new
 * AddressRequest().setIl(a).setIlce(b).setMahalle(c).
 */
package com.cytetec.models.request;

public class AddressRequest extends BaseRequest {
    public String Adres;
    /**
     * The int reference fields default to 0 until they are set.
     */
    public int Referans;
    public int DigerReferans;
    public int AboneReferans;
    public String Il;
    public String Ilce;
    public String Mahalle;
    public String CaddeSokak;
    public String BinaNo;
    /**
     * KatNo is an int while BinaNo and DaireNo are strings, so a floor value must be numeric.
     */
    public int KatNo;
    public String DaireNo;
    public String Tarif;
    public String AdresAdi;
    /**
     * Enlem and Boylam are strings here, not doubles, so coordinates must be turned into text
     * before they are set.
     */
    public String Enlem;
    public String Boylam;
    /**
     * Message and Result sit on the request type too, so the same object can also hold an outcome
     * message and flag.
     */
    public String Message;
    public boolean Result;
    public int KanalReferans;
    public String KanalUnvan;
    public int AracReferans;

    public String getAdres() {
        return Adres;
    }

    /**
     * Returns nothing, unlike the other setters, so it must be called as a statement of its own
     * rather than inside a chain.
     */
    public void setAdres(String adres) {
        Adres = adres;
    }

    public int getReferans() {
        return Referans;
    }

    /**
     * Stores the value and returns this instance for chaining. Every setter below follows the same
     * pattern.
     */
    public AddressRequest setReferans(int referans) {
        Referans = referans;
        return this;
    }

    public int getDigerReferans() {
        return DigerReferans;
    }

    public AddressRequest setDigerReferans(int digerReferans) {
        DigerReferans = digerReferans;
        return this;
    }

    public int getAboneReferans() {
        return AboneReferans;
    }

    public AddressRequest setAboneReferans(int aboneReferans) {
        AboneReferans = aboneReferans;
        return this;
    }

    public String getIl() {
        return Il;
    }

    public AddressRequest setIl(String il) {
        Il = il;
        return this;
    }

    public String getIlce() {
        return Ilce;
    }

    public AddressRequest setIlce(String ilce) {
        Ilce = ilce;
        return this;
    }

    public String getMahalle() {
        return Mahalle;
    }

    public AddressRequest setMahalle(String mahalle) {
        Mahalle = mahalle;
        return this;
    }

    public String getCaddeSokak() {
        return CaddeSokak;
    }

    public AddressRequest setCaddeSokak(String caddeSokak) {
        CaddeSokak = caddeSokak;
        return this;
    }

    public String getBinaNo() {
        return BinaNo;
    }

    public AddressRequest setBinaNo(String binaNo) {
        BinaNo = binaNo;
        return this;
    }

    public int getKatNo() {
        return KatNo;
    }

    public AddressRequest setKatNo(int katNo) {
        KatNo = katNo;
        return this;
    }

    public String getDaireNo() {
        return DaireNo;
    }

    public AddressRequest setDaireNo(String daireNo) {
        DaireNo = daireNo;
        return this;
    }

    public String getTarif() {
        return Tarif;
    }

    public AddressRequest setTarif(String tarif) {
        Tarif = tarif;
        return this;
    }

    public String getAdresAdi() {
        return AdresAdi;
    }

    public AddressRequest setAdresAdi(String adresAdi) {
        AdresAdi = adresAdi;
        return this;
    }

    public String getEnlem() {
        return Enlem;
    }

    public AddressRequest setEnlem(String enlem) {
        Enlem = enlem;
        return this;
    }

    public String getBoylam() {
        return Boylam;
    }

    public AddressRequest setBoylam(String boylam) {
        Boylam = boylam;
        return this;
    }

    public String getMessage() {
        return Message;
    }

    public AddressRequest setMessage(String message) {
        Message = message;
        return this;
    }

    public boolean isResult() {
        return Result;
    }

    public AddressRequest setResult(boolean result) {
        Result = result;
        return this;
    }

    public int getKanalReferans() {
        return KanalReferans;
    }

    public AddressRequest setKanalReferans(int kanalReferans) {
        KanalReferans = kanalReferans;
        return this;
    }

    public String getKanalUnvan() {
        return KanalUnvan;
    }

    public AddressRequest setKanalUnvan(String kanalUnvan) {
        KanalUnvan = kanalUnvan;
        return this;
    }

    public int getAracReferans() {
        return AracReferans;
    }

    public AddressRequest setAracReferans(int aracReferans) {
        AracReferans = aracReferans;
        return this;
    }
}
