/*
 * Builds the home screen: an image and a button that both switch MainActivity's pager to page 2, a
 * button opening a DialogBottomFragment sheet, and a horizontal banner row loaded through
 * MobileViewModel. Tapping a banner that carries a product opens ProductDetailActivity, with the
 * product handed over through a static field. imageView6 first shows the raw homegif through Glide
 * and is swapped to the mipmap image after three seconds.
 */
package com.cytetec.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rey.material.widget.ImageView;
import com.cytetec.R;
import com.cytetec.activities.detail.ProductDetailActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.recyclerview.BannerViewAdapter;
import com.cytetec.models.Banner;
import com.cytetec.models.request.Product;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    View imageView4;

    ImageView imageView6;
    RecyclerView recyclerView;

    ProgressAnimation animation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return inflater.inflate(R.layout.activity_home_fragment, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Initial
        animation = new ProgressAnimation(getContext());
        imageView6 = view.findViewById(R.id.imageView6);
        imageView4 = view.findViewById(R.id.imageButton4);
        recyclerView = view.findViewById(R.id.recyclerViewBanner);

        imageView6.setOnClickListener(view1 -> {
            // The cast assumes the host is MainActivity; any other host would throw
            // ClassCastException.
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // Smoothly scrolls the pager to index 2, the same target as the imageButton4
                // listener below.
                mainActivity.viewPager2.setCurrentItem(2, true);
            }
        });

        imageView4.setOnClickListener(view1 -> {
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.viewPager2.setCurrentItem(2, true);
            }
        });

        View imageButton3 = view.findViewById(R.id.imageButton3);

        imageButton3.setOnClickListener(v -> {
            DialogBottomFragment dialogBottomFragment = new DialogBottomFragment();
            dialogBottomFragment.show(getChildFragmentManager(), "Bottom Sheet Dialog Fragment");
        });

        getBanners();

        // Glide is tied to this fragment's lifecycle, and DiskCacheStrategy.ALL caches both the
        // source data and the decoded result on disk.
        Glide.with(this)
                .load(R.raw.homegif)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView6);


        // After 3000 ms on the main thread's looper the Glide image is replaced by the mipmap
        // resource.
        new Handler().postDelayed(() -> imageView6.setImageResource(R.mipmap.homegif), 3000);


    }


    private void getBanners() {


        MobileViewModel viewModel = new MobileViewModel(getContext());
        viewModel.getBanners(list -> {

            // A null or empty result leaves the row as it was, so no banners show on a first load.
            if (list != null && list.size() > 0) {
                List<Banner> data = new ArrayList<>();
                // The banners are copied into a new list before going to the adapter.
                data.addAll(list);

                BannerViewAdapter adapter = new BannerViewAdapter(data);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);

                // Banners without a product ignore taps.
                adapter.setListener(item -> {
                    if (item.getProduct() != null) {
                        navigateDetail(item.getProduct());
                    }
                });

            }

        });


    }

    private void navigateDetail(Product product) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
        // The product travels in a static field set before the start, since the intent carries no
        // extras.
        ProductDetailActivity.product = product;
        getContext().startActivity(intent);
    }

}
