/*
 * Product detail page that inflates product_detail_fragment and binds its back button, image and
 * two titles with ButterKnife. Nothing in this class writes to those views.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class ProductDetailFragment extends Fragment {
    @BindView(R.id.backbuttoncard)
    ImageButton backbutton;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title2)
    TextView title2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.product_detail_fragment, parent, false);
        // The @BindView fields stay null until this runs, so they can be used only after
        // onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
