/*
 * Shows the add_credit_cart_fragment layout and nothing more: it binds no views and attaches no
 * listeners.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytetec.R;

public class AddCreditCart extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.add_credit_cart_fragment,parent,false);
    }


}
