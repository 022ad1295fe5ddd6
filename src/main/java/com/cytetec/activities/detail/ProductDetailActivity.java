/*
 * Shows the product held in the static field: its name in two titles, its HTML description and a
 * pager with one image fragment per image URL. The add button puts the product in the cart and
 * saves the cart. It then offers a snackbar action that sets MainActivity.sendCart and leaves the
 * screen.
 */
package com.cytetec.activities.detail;

import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;
import com.cytetec.fragments.ImageFragment;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends AppCompatActivity {
    @BindView(R.id.backbuttoncard)
    ImageButton backbutton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.button5)
    Button add;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title2)
    TextView title2;
    /**
     * Must be assigned before this activity starts, because onCreate reads it directly.
     */
    public static Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        title.setText(product.getName());
        title2.setText(product.getName());
        desc.setText(Html.fromHtml(product.getDesc()));
        List<Fragment> list = new ArrayList<>();
        List<String> images = product.getImages();
        // A null or empty image list gives the pager an adapter with no pages.
        if (images != null && !images.isEmpty()){
            for (String image : images) {
                list.add(new ImageFragment(image));
            }
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        backbutton.setOnClickListener(view -> onBackPressed());
        add.setOnClickListener(view -> {
            // Adds the product and saves the same cart object in one chain, so the change is
            // stored before the snackbar appears.
            S.getCart(view.getContext()).add(product).save(view.getContext());
            Snackbar snackbar = Snackbar.make(view, "Sepete Eklendi", Snackbar.LENGTH_SHORT);
            // Sets the static flag first and then goes back, so the flag is already set when this
            // screen closes.
            snackbar.setAction("SEPETE GİT", view1 -> {
                MainActivity.sendCart = true;
                onBackPressed();
            });
            snackbar.show();
        });

    }
}
