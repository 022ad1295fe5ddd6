/*
 * Adapter that loads each Banner's image into a banner_view row through S.loadImage. Taps report
 * the tapped Banner to a listener set through setListener.
 */
package com.cytetec.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.Banner;
import com.cytetec.tools.S;

import java.util.List;

public class BannerViewAdapter extends RecyclerView.Adapter<BannerViewHolder> {

     List<Banner> list;
     Listener<Banner> listener;

    public BannerViewAdapter(List<Banner> list) {
        this.list = list;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_view, parent, false);
        return (new BannerViewHolder(view));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        S.loadImage(list.get(position).getImage(), holder.banner);
        holder.itemView.setOnClickListener(v -> {
            // listener is dereferenced without a check, so setListener must be called before any
            // banner can be tapped.
            listener.onDone(list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void  setListener(Listener<Banner> listener){
        this.listener = listener;
    }
}
