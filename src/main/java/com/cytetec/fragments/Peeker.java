/*
 * Item decoration that keeps RecyclerView's default offsets but always sets the right offset of
 * each item to zero.
 */
package com.cytetec.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class Peeker extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = 0;
    }
}
