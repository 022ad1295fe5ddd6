/*
 * Shows products with name, price and first image, opens a detail screen on tap, and adds a
 * product to the saved cart from its add button. Adding saves the cart, shows a confirmation
 * snackbar, sets the badge to the cart's product count and refreshes MainActivity's fragments. The
 * snackbar action also sets MainActivity.sendCart before repeating that refresh. The context
 * passed in must be a MainActivity, since both paths cast it.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cytetec.R;
import com.cytetec.activities.detail.ProductDetailActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {

    List<Product> list;
    Context context;

    public ProductAdapter(List<Product> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_view, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        holder.damacanname.setText(list.get(position).getName());
        holder.productPrice.setText(list.get(position).getPrice() + "₺");
        // Only the first image is loaded; a null or empty image list skips loading.
        if (list.get(position).getImages()!=null&&list.get(position).getImages().size()>0){
            S.loadImage(list.get(position).getImages().get(0),holder.productimg);
        }
        holder.itemView.setOnClickListener(view -> {
            // The static field is set before the activity starts, because the detail screen reads
            // the product from it.
            ProductDetailActivity.product = list.get(position);
            Intent intent = new Intent(view.getContext(),ProductDetailActivity.class);
            view.getContext().startActivity(intent);
        });

        // Captured once at bind time, so the add button adds the product this row was bound to.
        final Product product = list.get(position);
        holder.add.setOnClickListener(view -> {
            S.getCart(getContext()).add(product).save(getContext());
            Snackbar snackbar = Snackbar.make(view, "Sepete Eklendi", Snackbar.LENGTH_SHORT);
            snackbar.setAction("SEPETE GİT", view1 -> {
                // Set before updateFragments runs, so the refresh already sees the flag.
                MainActivity.sendCart = true;
                S.setBadge(getContext(),S.getCart(getContext()).getProducts().size());
                ((MainActivity)getContext()).updateFragments();
            });
            snackbar.show();
            // The badge count comes from getCart after the add and save above, so it includes the
            // new product.
            S.setBadge(getContext(),S.getCart(getContext()).getProducts().size());
            ((MainActivity)getContext()).updateFragments();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
