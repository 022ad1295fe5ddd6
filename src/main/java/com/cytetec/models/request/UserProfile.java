/*
 * Public-field subscriber profile: reference, name, surname, identity number, contact details,
 * consent and deletion flags, creation and update records with actor references, and outcome
 * fields.
 */
package com.cytetec.models.request;

public class UserProfile {
    public int Referans;
    public String Ad;
    public String Soyad;
    public String TcKimlik;
    public String TelefonNo;
    public String Email;
    public boolean Kvkk;
    public boolean Silindi;
    public String KayitTarihi;
    public int DigerReferans;
    public String DigerKayitTarihi;
    public int Kaydeden;
    public int Guncelleyen;
    public String GuncellemeTarihi;
    public boolean BilgilendirmeIzni;
    public String Message;
    public boolean Result;
}
