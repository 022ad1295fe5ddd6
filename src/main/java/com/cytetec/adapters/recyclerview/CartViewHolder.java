package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

/**
 * Binds one cart row: quantity, name, line total and image. The minus and plus buttons change the
 * Product's amount in place and save the change to the cart from S.getCart. Then they report to
 * the update listener. Minus at an amount of 1 hands the item to the delete listener instead of
 * going down to zero. Both listeners are set by CartAdapter when the holder is created.
 */
class CartViewHolder extends BaseViewHolder<Product> {

    Listener<Product> onDeleteListener, onUpdateListener;

    public CartViewHolder setOnDeleteListener(Listener<Product> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
        return this;
    }

    public CartViewHolder setOnUpdateListener(Listener<Product> onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
        return this;
    }

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.minus)
    View minus;
    @BindView(R.id.plus)
    View plus;
    @BindView(R.id.img)
    ImageView img;

    public CartViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onBind(Product item, int position) {
        // Appending to "" turns the numeric amount into text; passing a bare int to setText would
        // be read as a string resource id.
        number.setText(item.amount + "");
        name.setText(item.getName());
        // The line total is amount times unit price, followed by the lira sign; for example,
        // amount 3 at price 10 shows 30 followed by ₺.
        price.setText(item.amount * item.getPrice() + "₺");
        S.loadImage(item.getMainImage(), img);
        minus.setOnClickListener(v -> {
            // At an amount of 1 the item is not decremented; removal is left to the delete
            // listener, and the cart is not saved on this path.
            if (item.amount > 1) {
                item.amount--;
                number.setText(item.amount + "");
                S.getCart(getContext()).update(item).save(getContext());
            } else onDeleteListener.onDone(item);
            // Runs on both branches, so the total and the update listener are refreshed even when
            // the item was handed off for deletion.
            price.setText(item.amount * item.getPrice() + "₺");
            onUpdateListener.onDone(item);
        });
        plus.setOnClickListener(v -> {
            // There is no upper limit; each tap adds one, updates the cart from S.getCart and
            // saves it before the update listener is told.
            item.amount++;
            number.setText(item.amount + "");
            price.setText(item.amount * item.getPrice() + "₺");
            S.getCart(getContext()).update(item).save(getContext());
            onUpdateListener.onDone(item);
        });
    }
}
