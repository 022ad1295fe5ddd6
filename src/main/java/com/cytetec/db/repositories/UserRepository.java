/*
 * Declares Retrofit calls for the MobilOperation/ endpoints that manage a customer account: phone
 * lookup, profile saving, one-time SMS codes, stored credit cards, addresses and order history.
 * Each method is a POST that sends its argument as the request body and parses the reply into the
 * declared type.
 */
package com.cytetec.db.repositories;

import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.AddCardResponse;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.AddressRequest;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.DeleteAddressRequest;
import com.cytetec.models.request.DeleteCardRequest;
import com.cytetec.models.request.GetCardRequest;
import com.cytetec.models.request.HasPhoneModel;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.RegisterRequest;
import com.cytetec.models.request.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserRepository {
    @POST("MobilOperation/HasPhone")
    Call<User> hasPhone(@Body HasPhoneModel body);

    /**
     * The saved profile comes back parsed as the same RegisterRequest type that was sent.
     */
    @POST("MobilOperation/SaveCustomerProfile")
    Call<RegisterRequest> register(@Body RegisterRequest body);

    @POST("MobilOperation/CustomerPhoneSmsSend")
    Call<OtpResponse> sendOtp(@Body OtpRequest body);

    /**
     * Sending and checking the code share the OtpRequest and OtpResponse types.
     */
    @POST("MobilOperation/CustomerPhoneSmsCheck")
    Call<OtpResponse> checkOtp(@Body OtpRequest body);

    @POST("MobilOperation/GetCreditCardList")
    Call<List<CreditCardItem>> getCards(@Body GetCardRequest body);

    @POST("MobilOperation/DeleteCreditCard")
    Call<OtpResponse> deleteCard(@Body DeleteCardRequest body);

    @POST("MobilOperation/SaveCreditCard")
    Call<AddCardResponse> saveCreditCard(@Body AddCardRequest body);

    /**
     * Saving returns the stored address as an AddressDetail, the type UserAdressViewHolder
     * displays.
     */
    @POST("MobilOperation/SaveCustomerAdress")
    Call<AddressDetail> saveAddress(@Body AddressRequest body);

    @POST("MobilOperation/DeleteAdress")
    Call<OtpResponse> deleteAddress(@Body DeleteAddressRequest body);

    /**
     * Like getCards, this posts a GetCardRequest, and it duplicates
     * OrderRepository.getOrderHistory.
     */
    @POST("MobilOperation/GetOrderInfoByCustomerId")
    Call<List<OrderHistoryModel>> getOrderHistory(@Body GetCardRequest body);
}
