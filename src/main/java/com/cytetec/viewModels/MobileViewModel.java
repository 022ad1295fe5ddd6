/*
 * Forwards mobile-app API calls to a repository taken from a new Db built with the stored context,
 * creating one Db per call. Each public method queues a Retrofit call and reduces its outcome to a
 * single listener value: the response body when the status is exactly 200, otherwise null,
 * including when the request fails outright. Callers learn of failure only through that null and
 * get no status code or error detail. The class keeps no state between calls, so no method here
 * depends on an earlier one having run.
 */
package com.cytetec.viewModels;

import android.content.Context;

import com.cytetec.db.api.Db;
import com.cytetec.interfaces.Listener;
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
import retrofit2.Callback;
import retrofit2.Response;

public class MobileViewModel {
    /**
     * Context handed to each new Db; nothing else in the class reads it.
     */
    Context context;

    public MobileViewModel(Context context) {
        this.context = context;
    }

    /**
     * Requests a one-time code; the listener receives the OtpResponse body on a 200 and null
     * otherwise.
     */
    public void sendOtp(OtpRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().sendOtp(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                // Any other status, such as 201 or 404, goes to the else branch and yields the
                // same null as a network failure.
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained, for example a lost connection or a
                // body the converter could not read.
                listener.onDone(null);
            }
        });
    }

    /**
     * Logs in through otpLogin, using the same request and reply types as sendOtp and the same
     * null-on-failure rule.
     */
    public void otpLogin(OtpRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().otpLogin(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Sends a registration request; a VerifyOtpResponse body is passed on for a 200, null
     * otherwise.
     */
    public void register(MobileRegisterRequest request, Listener<VerifyOtpResponse> listener) {
        new Db(context).getMobileRepository().register(request).enqueue(new Callback<VerifyOtpResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Adds an address; the reply is read as a VerifyOtpResponse, as it is for register and
     * verifyOtp.
     */
    public void addAddress(NewAddressRequest request, Listener<VerifyOtpResponse> listener) {
        new Db(context).getMobileRepository().addAddress(request).enqueue(new Callback<VerifyOtpResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Places an order through cashOrder; the listener receives the NewOrderResponse body or null.
     */
    public void cashOrder(NewOrderRequest request, Listener<NewOrderResponse> listener) {
        new Db(context).getMobileRepository().cashOrder(request).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Takes the same request and reply types as cashOrder but goes to creditOrder, so the two
     * differ only in the repository call.
     */
    public void creditOrder(NewOrderRequest request, Listener<NewOrderResponse> listener) {
        new Db(context).getMobileRepository().creditOrder(request).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }


    /**
     * Checks a one-time code; it takes an OtpRequest like sendOtp but expects a VerifyOtpResponse
     * in return.
     */
    public void verifyOtp(OtpRequest request, Listener<VerifyOtpResponse> listener) {
        new Db(context).getMobileRepository().verifyOtp(request).enqueue(new Callback<VerifyOtpResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<VerifyOtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Fetches banners with no arguments; the listener gets the list or null, so an empty list and
     * a failure remain distinguishable.
     */
    public void getBanners(Listener<List<Banner>> listener) {
        new Db(context).getMobileRepository().getBanners().enqueue(new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Fetches posts; a null result means failure, whereas an empty feed arrives as a list.
     */
    public void getPosts(Listener<List<Post>> listener) {
        new Db(context).getMobileRepository().getPosts().enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Fetches the categories under parentCode, which is passed to the repository unchanged.
     */
    public void getCategories(String parentCode, Listener<List<Category>> listener) {
        new Db(context).getMobileRepository().getCategories(parentCode).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Lists addresses; this class passes no identifier, so the repository call alone decides whose
     * addresses come back.
     */
    public void getAddresses(Listener<List<AddressDetail>> listener) {
        new Db(context).getMobileRepository().getAddresses().enqueue(new Callback<List<AddressDetail>>() {
            @Override
            public void onResponse(Call<List<AddressDetail>> call, Response<List<AddressDetail>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<AddressDetail>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Lists past orders, again with no argument from this class.
     */
    public void getOrders(Listener<List<OrderHistoryModel>> listener) {
        new Db(context).getMobileRepository().getOrders().enqueue(new Callback<List<OrderHistoryModel>>() {
            @Override
            public void onResponse(Call<List<OrderHistoryModel>> call, Response<List<OrderHistoryModel>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<OrderHistoryModel>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Lists the stored cards for the given customerId.
     */
    public void getCards(String customerId, Listener<List<CreditCardItem>> listener) {
        new Db(context).getMobileRepository().getCards(customerId).enqueue(new Callback<List<CreditCardItem>>() {
            @Override
            public void onResponse(Call<List<CreditCardItem>> call, Response<List<CreditCardItem>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<CreditCardItem>> call, Throwable t) {
                listener.onDone(null);
            }
        });

    }

    /**
     * Asks for update information, always sending the fixed platform string "android".
     */
    public void getUpdate(Listener<GetUpdateResponse> listener) {
        new Db(context).getMobileRepository().getUpdate("android").enqueue(new Callback<GetUpdateResponse>() {
            @Override
            public void onResponse(Call<GetUpdateResponse> call, Response<GetUpdateResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<GetUpdateResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });

    }

    /**
     * Adds a card; the reply is read as an OtpResponse rather than a card type.
     */
    public void addCard(AddCardRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().addCard(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Removes a card, using the same AddCardRequest type as addCard.
     */
    public void removeCard(AddCardRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().removeCard(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Removes an address described by an UpdateAddressRequest; the reply is an OtpResponse.
     */
    public void removeAddress(UpdateAddressRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().removeAddress(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Marks an address as the default, using the same request type as removeAddress.
     */
    public void updateDefault(UpdateAddressRequest request, Listener<OtpResponse> listener) {
        new Db(context).getMobileRepository().updateDefault(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Fetches the products of one order through the repository's getOrderProducts, passing orderId
     * unchanged.
     */
    public void getProducts(String orderId, Listener<List<Product>> listener) {
        new Db(context).getMobileRepository().getOrderProducts(orderId).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(response.body());
                } else
                    listener.onDone(null);
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                listener.onDone(null);
            }
        });
    }

    /**
     * Only a status of exactly 200 counts as success; every other code, including other 2xx codes
     * such as 201 or 204, takes the failure path.
     */
    boolean isResponseOk(Response response) {
        if (response == null) return false;
        return response.code() == 200;
    }
}
