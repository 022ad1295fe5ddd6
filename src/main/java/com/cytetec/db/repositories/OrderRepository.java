/*
 * Declares Retrofit calls for the MobilOperation/ catalogue, location and cash-order endpoints,
 * each returning a Call to execute or enqueue.
 */
package com.cytetec.db.repositories;

import com.cytetec.models.Category;
import com.cytetec.models.request.CoordinatsResponse;
import com.cytetec.models.request.GetCardRequest;
import com.cytetec.models.request.Order;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.OrderResponse;
import com.cytetec.models.request.Post;
import com.cytetec.models.request.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderRepository {
    /**
     * Posts are fetched from the GetHealty path.
     */
    @GET("MobilOperation/GetHealty")
    Call<List<Post>> getPosts();

    /**
     * Both ids are sent as double query values, so a whole-number id gets a decimal part, e.g. 12
     * goes out as 12.0.
     */
    @GET("MobilOperation/GetCategory")
    Call<List<Category>> getCategories(@Query("StreetId") double streetId, @Query("StrayId") double strayId);

    /**
     * The int and long overloads reach the same endpoint with the same query names; Java picks one
     * by the static type of the id argument.
     */
    @GET("MobilOperation/GetProductListByCoordinats")
    Call<List<Product>> getProducts(@Query("enlem") double lat, @Query("boylam") double lon, @Query("adresId") int adressId);

    @GET("MobilOperation/GetProductListByCoordinats")
    Call<List<Product>> getProducts(@Query("enlem") double lat, @Query("boylam") double lon, @Query("adresId") long adressId);

    @GET("MobilOperation/GetCoordinatsInfo")
    Call<CoordinatsResponse> getCoordinatsInfo(@Query("enlem") double lat, @Query("boylam") double lon);

    /**
     * Same endpoint and body type as UserRepository.getOrderHistory.
     */
    @POST("MobilOperation/GetOrderInfoByCustomerId")
    Call<List<OrderHistoryModel>> getOrderHistory(@Body GetCardRequest body);

    @POST("MobilOperation/SaveOrder")
    Call<OrderResponse> orderCash(@Body Order body);
}
