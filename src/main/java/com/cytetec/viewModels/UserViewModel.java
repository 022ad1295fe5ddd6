/*
 * Runs asynchronous remote calls for OTPs, phone lookup, registration, addresses, credit cards,
 * order history and coordinates, and reports each outcome to a ResponseListener. Every public
 * method creates a new Db, takes a repository from it, enqueues the request, and later calls the
 * listener's onDone exactly once from the callback: with true and the parsed body, or with false,
 * null and an ErrorResponse. Success depends only on isResponseOk, so only HTTP 200 counts as
 * success. No fields are kept between calls, so the methods need no particular order.
 */
package com.cytetec.viewModels;

import com.cytetec.db.api.Db;
import com.cytetec.interfaces.ResponseListener;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.AddCardResponse;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.AddressRequest;
import com.cytetec.models.request.CoordinatsResponse;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.DeleteAddressRequest;
import com.cytetec.models.request.DeleteCardRequest;
import com.cytetec.models.request.ErrorResponse;
import com.cytetec.models.request.GetCardRequest;
import com.cytetec.models.request.HasPhoneModel;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.RegisterRequest;
import com.cytetec.models.request.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stateless wrapper: each method owns only its local Db and anonymous Callback, so concurrent
 * calls on one instance do not share any data.
 */
public class UserViewModel {
    /**
     * Returns at once after enqueueing; the caller learns the result only through
     * responseListener, which must not be null or the callback throws when it fires.
     */
    public void sendOtp(OtpRequest otpRequest, ResponseListener<OtpResponse, ErrorResponse> responseListener) {
        // A fresh Db is built per call rather than stored, so nothing from an earlier request can
        // leak into this one.
        Db db = new Db();
        // enqueue runs the request asynchronously, so the code after this method in the caller
        // runs before onDone does.
        db.getUserRepository().sendOtp(otpRequest).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                // The status is checked before the body is read; the body is handed over without a
                // null check, so a listener should tolerate a null result even when success is
                // true.
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    // Any status other than 200 lands here, for example 201, 400 or 500. The
                    // response's error body is never read, so the listener receives only this
                    // fixed message.
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Reached when no HTTP response was produced, such as a network error or a body
                // that could not be converted. getLocalizedMessage can return null, so the
                // ErrorResponse message may be null.
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Same request and response types as sendOtp but a different repository endpoint; the listener
     * cannot tell which call produced an OtpResponse, so each call needs its own listener.
     */
    public void checkOtp(OtpRequest otpRequest, ResponseListener<OtpResponse, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().checkOtp(otpRequest).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Same failure path as sendOtp: only the throwable's message survives, not its
                // type or cause.
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The lookup result arrives as a User; a 200 response is reported as success whatever the body
     * holds, so the listener must inspect it to know whether the phone was found.
     */
    public void hasPhone(HasPhoneModel hasPhoneModel, ResponseListener<User, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().hasPhone(hasPhoneModel).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The response type is the same class as the request, so on success the listener receives the
     * server's echo of the registration data.
     */
    public void register(RegisterRequest registerRequest, ResponseListener<RegisterRequest, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().register(registerRequest).enqueue(new Callback<RegisterRequest>() {
            @Override
            public void onResponse(Call<RegisterRequest> call, Response<RegisterRequest> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<RegisterRequest> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * On success the listener gets the AddressDetail the server returned, not the AddressRequest
     * that was sent.
     */
    public void saveAddress(AddressRequest addressRequest, ResponseListener<AddressDetail, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().saveAddress(addressRequest).enqueue(new Callback<AddressDetail>() {
            @Override
            public void onResponse(Call<AddressDetail> call, Response<AddressDetail> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<AddressDetail> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Delegates to the repository's saveCreditCard; the method name differs from the repository
     * call it wraps.
     */
    public void addCard(AddCardRequest cardRequest, ResponseListener<AddCardResponse, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().saveCreditCard(cardRequest).enqueue(new Callback<AddCardResponse>() {
            @Override
            public void onResponse(Call<AddCardResponse> call, Response<AddCardResponse> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<AddCardResponse> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * The deletion outcome is parsed as an OtpResponse, so the listener gets the same response
     * shape as the OTP calls.
     */
    public void deleteAddress(DeleteAddressRequest request, ResponseListener<OtpResponse, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().deleteAddress(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Mirrors deleteAddress: a 200 reports success with the parsed OtpResponse, any other status
     * the fixed message.
     */
    public void deleteCard(DeleteCardRequest request, ResponseListener<OtpResponse, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().deleteCard(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * On success the listener gets the card list as parsed; it is not copied or filtered here, and
     * an empty list still counts as success.
     */
    public void getCards(GetCardRequest request, ResponseListener<List<CreditCardItem>, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().getCards(request).enqueue(new Callback<List<CreditCardItem>>() {
            @Override
            public void onResponse(Call<List<CreditCardItem>> call, Response<List<CreditCardItem>> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<CreditCardItem>> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Unlike the other methods this uses the order repository; lat and lng are forwarded
     * unchecked, so out-of-range values reach the server as given.
     */
    public void getCoordinatsInfo(double lat,double lng, ResponseListener<CoordinatsResponse, ErrorResponse> responseListener){
        Db db = new Db();
        db.getOrderRepository().getCoordinatsInfo(lat,lng).enqueue(new Callback<CoordinatsResponse>() {
            @Override
            public void onResponse(Call<CoordinatsResponse> call, Response<CoordinatsResponse> response) {
                // Same 200-only rule, so the coordinate lookup shares the error handling of the
                // user calls.
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<CoordinatsResponse> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Reuses GetCardRequest as the request type, so the same request object used for getCards can
     * be passed here.
     */
    public void getOrderHistory(GetCardRequest request, ResponseListener<List<OrderHistoryModel>, ErrorResponse> responseListener){
        Db db = new Db();
        db.getUserRepository().getOrderHistory(request).enqueue(new Callback<List<OrderHistoryModel>>() {
            @Override
            public void onResponse(Call<List<OrderHistoryModel>> call, Response<List<OrderHistoryModel>> response) {
                if (isResponseOk(response)){
                    responseListener.onDone(true,response.body(),null);
                }else{
                    // A non-200 reply here also discards the server's error body and sends only
                    // the fixed message.
                    responseListener.onDone(false,null,new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<OrderHistoryModel>> call, Throwable t) {
                responseListener.onDone(false,null,new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Package-private helper shared by all callbacks. Example: code 200 gives true; 204 or 201
     * give false even though they are 2xx, and a null response gives false instead of throwing.
     */
    boolean isResponseOk(Response<?> response){
        // The null check runs first, so code() is never called on a null response.
        return response != null && response.code() == 200;
    }
}
