/*
 * Registration request with name, surname, identity number, phone, email, consent flags, text
 * dates, a deletion flag and outcome fields, plus inherited credentials.
 */
package com.cytetec.models.request;

public class RegisterRequest extends BaseRequest {
    public String Ad;
    public String Soyad;
    public String TcKimlik;
    public String TelefonNo;
    public String Email;
    public boolean BilgilendirmeIzni;
    public String GuncellemeTarihi;
    public boolean KampanyaIzni;
    public boolean KVKK;
    public boolean isMobil;
    public String KayitTarihi;
    public boolean Silindi;
    public String Message;
    public boolean Result;
}
