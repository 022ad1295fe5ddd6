/*
 * Displays posts in two alternating row layouts, each with a title, a formatted date and an image,
 * and opens a detail screen on tap. The tapped post is handed over through the static field
 * NewsDetailActivity.post, which is set right before that activity starts.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;
import com.cytetec.activities.detail.NewsDetailActivity;
import com.cytetec.models.request.Post;
import com.cytetec.tools.S;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsViewAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    List<Post> list;

    public NewsViewAdapter(List<Post> list) {
        this.list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: odd positions (type 1) inflate news_view_2 and even
        // positions inflate news_view.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_view_2, parent, false);
            return new NewsViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_view, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives 0, 1, 0, 1 and so on down the list. For example, position 5 yields 1 and position
        // 4 yields 0.
        return position % 2;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.newsTitle.setText(list.get(position).getName());
        // The pattern prints a two-digit day, the month name in Turkish and a four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("dd LLL yyyy", Locale.forLanguageTag("tr"));
        Date date = new Date();
        holder.date.setText(formatter.format(date));
        S.loadImage(list.get(position).getImage(), holder.newsImg);

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(holder.itemView.getContext(), NewsDetailActivity.class);
            // Must be assigned before startActivity so the detail screen finds the post when it
            // reads the field.
            NewsDetailActivity.post = list.get(position);
            holder.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
