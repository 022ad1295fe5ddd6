/*
 * Declares the Retrofit calls for the mobile/ endpoints: sign-in by one-time code, registration,
 * addresses, catalogue, payment cards, orders, banners, posts and app updates. A Retrofit instance
 * turns this interface into an implementation. Each method returns a Call that the caller executes
 * or enqueues to get the reply parsed into the declared model type. The path literals equal the
 * mobile/ constants in Routes but are written out separately.
 */
package com.cytetec.db.repositories;

import com.cytetec.models.Banner;
import com.cytetec.models.Category;
import com.cytetec.models.mobile.MobileRegisterRequest;
import com.cytetec.models.mobile.NewAddressRequest;
import com.cytetec.models.mobile.NewOrderRequest;
import com.cytetec.models.mobile.NewOrderResponse;
import com.cytetec.models.mobile.VerifyOtpResponse;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.GetUpdateResponse;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.Post;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.UpdateAddressRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MobileRepository {
    @POST("mobile/send-otp")
    Call<OtpResponse> sendOtp(@Body OtpRequest body);

    @POST("mobile/verify-otp")
    Call<VerifyOtpResponse> verifyOtp(@Body OtpRequest body);

    @POST("mobile/otp-login")
    Call<OtpResponse> otpLogin(@Body OtpRequest body);

    /**
     * Registration returns the same VerifyOtpResponse type as verifyOtp, so both sign-in paths can
     * be handled alike.
     */
    @POST("mobile/register")
    Call<VerifyOtpResponse> register(@Body MobileRegisterRequest body);

    @GET("mobile/addresses")
    Call<List<AddressDetail>> getAddresses();

    @POST("mobile/add-address")
    Call<VerifyOtpResponse> addAddress(@Body NewAddressRequest body);

    @POST("mobile/update-default")
    Call<OtpResponse> updateDefault(@Body UpdateAddressRequest body);

    /**
     * The parent id goes out as the _id query parameter; Retrofit leaves the parameter out when
     * the value is null.
     */
    @GET("mobile/categories")
    Call<List<Category>> getCategories(@Query("_id") String parentId);

    /**
     * Uses the same _id query name as getCategories, here carrying a category id.
     */
    @GET("mobile/order-products")
    Call<List<Product>> getOrderProducts(@Query("_id") String categoryId);

    /**
     * Only this call takes a customer id, sent as the customer query parameter.
     */
    @GET("mobile/payment-types")
    Call<List<CreditCardItem>> getCards(@Query("customer") String customerId);

    @POST("mobile/add-card")
    Call<OtpResponse> addCard(@Body AddCardRequest body);

    /**
     * Adding and removing a card share the AddCardRequest body type.
     */
    @POST("mobile/remove-card")
    Call<OtpResponse> removeCard(@Body AddCardRequest body);

    @POST("mobile/cash-order")
    Call<NewOrderResponse> cashOrder(@Body NewOrderRequest body);

    /**
     * Cash and credit orders send the same NewOrderRequest and differ only in path.
     */
    @POST("mobile/credit-order")
    Call<NewOrderResponse> creditOrder(@Body NewOrderRequest body);

    @GET("mobile/orders")
    Call<List<OrderHistoryModel>> getOrders();

    @GET("mobile/banners")
    Call<List<Banner>> getBanners();

    @GET("mobile/posts")
    Call<List<Post>> getPosts();

    /**
     * Setting the default address and removing an address both post an UpdateAddressRequest.
     */
    @POST("mobile/remove-address")
    Call<OtpResponse> removeAddress(@Body UpdateAddressRequest body);

    /**
     * The platform value goes out as the platform query parameter.
     */
    @GET("mobile/get-update")
    Call<GetUpdateResponse> getUpdate(@Query("platform") String platform);
}
