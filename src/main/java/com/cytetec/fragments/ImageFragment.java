/*
 * Displays one image given as a string, loading it into the bound img view once the view exists.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.cytetec.R;
import com.cytetec.tools.S;

public class ImageFragment extends Fragment {

    @BindView(R.id.img)
    ImageView img;


    String image;

    /**
     * The framework recreates fragments through the no-arg constructor; image then comes back
     * from the arguments.
     */
    public ImageFragment(){}
    public ImageFragment(String image) {
        this.image = image;
        // The field is set for immediate use and the same value is stored in the arguments under
        // the key image.
        Bundle arguments = new Bundle();
        arguments.putString("image", image);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.image_fragment,parent,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When arguments exist they win over the field, so both constructors end with the same
        // value; without them image stays as set, or null.
        if (getArguments() != null)
            image = getArguments().getString("image");
        // Runs after binding in onCreateView, so img is already set.
        S.loadImage(image,img);
    }
}
