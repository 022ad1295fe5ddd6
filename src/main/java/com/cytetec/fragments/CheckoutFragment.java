/*
 * Shows the checkout_fragment layout only; nothing is bound and no listeners are attached.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytetec.R;

public class CheckoutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the view.
        return inflater.inflate(R.layout.checkout_fragment, parent,false);
    }

}
