/*
 * Bottom sheet with a button that opens the phone's dialer. The sheet's own layout supplies the
 * number text.
 */
package com.cytetec.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytetec.R;

/**
 * Contact sheet: shows the call centre number and opens the dialer with it.
 */
public class DialogBottomFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_fragment, container, false);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no CALL_PHONE permission.
        view.findViewById(R.id.call).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4440000"))));
        return view;
    }
}
