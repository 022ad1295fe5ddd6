/*
 * Holds shared backend constants: the server base URL, two families of relative endpoint paths, a
 * default error message and a fixed credential pair. It also has helpers that strip a string to
 * digits and show simple AlertDialogs. The repository interfaces write their Retrofit paths as
 * their own literals, so editing a path here does not move any request. Each dialog helper builds
 * its dialog and shows it at once on the given Context, which must be able to host a dialog, such
 * as an Activity.
 */
package com.cytetec.db;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.cytetec.interfaces.Listener;

public class Routes {

    /**
     * The relative paths below have no leading slash and this URL ends with one, so when it serves
     * as a Retrofit base URL, each path resolves under the server root.
     */
    public static final String baseUrl = "https://backend.example:3300/";

    // mobile/ API routes
    public static final String send_otp = "mobile/send-otp";
    public static final String otp_verify = "mobile/verify-otp";
    public static final String otp_login = "mobile/otp-login";
    public static final String register = "mobile/register";
    public static final String me = "mobile/me";
    public static final String addresses = "mobile/addresses";
    public static final String addAddress = "mobile/add-address";
    public static final String updateDefault = "mobile/update-default";
    public static final String categories = "mobile/categories";
    public static final String orderProducts = "mobile/order-products";
    public static final String cards = "mobile/payment-types";
    public static final String addCard = "mobile/add-card";
    public static final String removeCard = "mobile/remove-card";
    public static final String cashOrder = "mobile/cash-order";
    public static final String cardOrder = "mobile/credit-order";
    public static final String bkmOrder = "mobile/bkm-order";
    public static final String orders = "mobile/orders";
    public static final String banners = "mobile/banners";
    public static final String posts = "mobile/posts";
    public static final String removeAddress = "mobile/remove-address";
    public static final String getUpdate = "mobile/get-update";

    public static final String defaultError = "Beklenmedik bir hata oluştu.";
    public static final String userName = "MobilOperator";
    public static final String password = "PASSWORD_PLACEHOLDER";

    // MobilOperation/ API routes
    public static final String HasPhone = "MobilOperation/HasPhone";
    /**
     * The MobilOperation/ paths use PascalCase names that match the server method names, unlike
     * the kebab-case mobile/ paths above.
     */
    public static final String SaveCustomer = "MobilOperation/SaveCustomerProfile";
    public static final String CustomerPhoneSmsSend = "MobilOperation/CustomerPhoneSmsSend";
    public static final String CustomerPhoneSmsCheck = "MobilOperation/CustomerPhoneSmsCheck";
    public static final String CheckCustomerAdress = "MobilOperation/CheckCustomerAdress";
    public static final String GetCreditCardList = "MobilOperation/GetCreditCardList";
    public static final String SaveCreditCard = "MobilOperation/SaveCreditCard";
    public static final String MobilSaveOrderCash = "MobilOperation/SaveOrder";
    public static final String SaveOrderCreditCard = "MobilOperation/SaveOrderCreditCard";
    public static final String GetOrderInfoByCustomerId = "MobilOperation/GetOrderInfoByCustomerId";
    public static final String GetProductList = "MobilOperation/GetProductList";
    public static final String GetProductListByCoordinats = "MobilOperation/GetProductListByCoordinats";
    public static final String GetCategory = "MobilOperation/GetCategory";
    public static final String GetStray = "MobilOperation/GetStray";
    public static final String GetStreet = "MobilOperation/GetStreet";
    public static final String GetSites = "MobilOperation/GetSites";
    public static final String GetBuilding = "MobilOperation/GetBuilding";
    public static final String GetIpInfo = "MobilOperation/GetIpInfo";
    public static final String GetHealty = "MobilOperation/GetHealty";
    public static final String GetCoordinatsInfo = "MobilOperation/GetCoordinatsInfo";
    public static final String GetCity = "MobilOperation/GetCity";
    public static final String GetDistrict = "MobilOperation/GetDistrict";
    public static final String GetNeighborhood = "MobilOperation/GetNeighborhood";
    public static final String GetBlock = "MobilOperation/GetBlock";
    public static final String GetCardInfo = "MobilOperation/GetCardInfo";
    public static final String DeleteCreditCard = "MobilOperation/DeleteCreditCard";
    public static final String DeleteAdress = "MobilOperation/DeleteAdress";
    public static final String SaveCustomerAdress = "MobilOperation/SaveCustomerAdress";

    /**
     * Removes every non-digit character; the pattern also matches empty runs, but those replace
     * nothing. For example, "(555) 123-45 67" becomes "5551234567". Input with no digits gives an
     * empty string, and a null argument throws NullPointerException.
     */
    public static String unmask(String s) {
        return s.replaceAll("[^0-9]*", "");
    }

    /**
     * Both buttons only close the dialog, so nothing is reported back to the caller.
     */
    public static void showAlert(Context context, String title, String message) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("İptal", (dialog, which) -> {

                })
                .setPositiveButton("Tamam", (dialog, which) -> {

                })
                .create();
        alert.show();
    }

    /**
     * Calls listener.onDone(true) only when the single button is pressed. Dismissing by back press
     * or an outside touch calls nothing, so callers must not rely on the listener always firing.
     */
    public static void showAlertWarn(Context context, String title, String message, Listener<Boolean> listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Tamam", (dialog, which) -> listener.onDone(true))
                .create();
        alert.show();
    }

    /**
     * A single-button notice with no callback; the button only dismisses it.
     */
    public static void showWarn(Context context, String title, String message) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Tamam", (dialog, which) -> {

                })
                .create();
        alert.show();
    }

    /**
     * An overload of showAlert whose positive button has its own label and reports true. The
     * negative button only closes the dialog, so the listener is never called with false.
     */
    public static void showAlert(Context context, String title, String message, Listener<Boolean> listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("İptal", (dialog, which) -> {

                })
                .setPositiveButton("Kayıt Ol", (dialog, which) -> listener.onDone(true))
                .create();
        alert.show();
    }

    /**
     * Passes the caller's listener straight to the positive button, so it gets the dialog and the
     * button index. A null listener leaves that button as a plain dismiss.
     */
    public static void showAlert2(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("İptal", (dialog, which) -> {

                })
                .setPositiveButton("Tamam", listener)
                .create();
        alert.show();
    }
}
