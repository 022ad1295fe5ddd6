/*
 * Wraps order-service calls on a repository from a new no-argument Db and reports each outcome
 * through a three-part listener: a success flag, the body and an ErrorResponse. A 200 gives (true,
 * body, null). Any other status gives (false, null, error) with a fixed Turkish message. A failed
 * request gives (false, null, error) carrying the throwable's localized message. No state is kept
 * between calls.
 */
package com.cytetec.viewModels;

import android.util.Log;

import com.cytetec.db.api.Db;
import com.cytetec.interfaces.ResponseListener;
import com.cytetec.models.Category;
import com.cytetec.models.request.ErrorResponse;
import com.cytetec.models.request.GetCardRequest;
import com.cytetec.models.request.Order;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OrderResponse;
import com.cytetec.models.request.Post;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductViewModel {

    /**
     * Builds the request from the signed-in user's record, so User.current and its Abone must be
     * set before calling; otherwise the method throws before anything is sent.
     */
    public void getOrderHistory(ResponseListener<List<OrderHistoryModel>, ErrorResponse> listener) {
        GetCardRequest cardRequest = new GetCardRequest();
        // CustomerId is copied from the Referans of the current Abone.
        cardRequest.CustomerId = User.current.Abone.Referans;

        new Db().getOrderRepository().getOrderHistory(cardRequest).enqueue(new Callback<List<OrderHistoryModel>>() {
            @Override
            public void onResponse(Call<List<OrderHistoryModel>> call, Response<List<OrderHistoryModel>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(true, response.body(), null);
                } else {
                    // Non-200 replies pass on no server detail; the same fixed message text is
                    // used in every method.
                    listener.onDone(false, null, new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<OrderHistoryModel>> call, Throwable t) {
                // getLocalizedMessage can return null for some throwables, so the error may arrive
                // with a null message.
                listener.onDone(false, null, new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    public void getCategories(ResponseListener<List<Category>, ErrorResponse> listener) {
        // Both arguments are passed as 0, as they stand.
        new Db().getOrderRepository().getCategories(0, 0).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(true, response.body(), null);
                } else {
                    listener.onDone(false, null, new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                listener.onDone(false, null, new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Logs the order's JSON at error level before sending, then posts the order through orderCash.
     */
    public void createOrder(Order order, ResponseListener<OrderResponse, ErrorResponse> listener) {
        Log.e("TAG", "createOrder: " + order.toJson());
        new Db().getOrderRepository().orderCash(order).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                if (isResponseOk(response)) {
                    listener.onDone(true, response.body(), null);
                } else {
                    listener.onDone(false, null, new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                listener.onDone(false, null, new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Passes the coordinates and the category id to the repository unchanged.
     */
    public void getProducts(double latitude, double longitude, int categoryId, ResponseListener<List<Product>, ErrorResponse> listener) {
        new Db().getOrderRepository().getProducts(latitude, longitude, categoryId).enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(true, response.body(), null);
                } else {
                    listener.onDone(false, null, new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                listener.onDone(false, null, new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Fetches posts; success is reported even when the returned list is empty.
     */
    public void getPosts(ResponseListener<List<Post>, ErrorResponse> listener) {
        new Db().getOrderRepository().getPosts().enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (isResponseOk(response)) {
                    listener.onDone(true, response.body(), null);
                } else {
                    listener.onDone(false, null, new ErrorResponse().setMessage("Beklenmedik bir hata oluştu."));
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                listener.onDone(false, null, new ErrorResponse().setMessage(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Success means a status of exactly 200; other 2xx codes follow the failure path with the
     * fixed message.
     */
    boolean isResponseOk(Response response) {
        if (response == null) return false;
        return response.code() == 200;
    }
}
