/*
 * Shows posts fetched through MobileViewModel in a two-column staggered grid, reloaded on every
 * resume, plus a button that opens a DialogBottomFragment sheet.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.R;
import com.cytetec.adapters.recyclerview.NewsViewAdapter;
import com.cytetec.models.request.Post;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class HealthFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.health_fragment, parent, false);
        ButterKnife.bind(this, rootView);

        return rootView;

    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // This button is found by id rather than bound, so it is not part of ButterKnife's
        // bindings.
        View imageButton11 = view.findViewById(R.id.imageButton11);

        imageButton11.setOnClickListener(v -> {
            DialogBottomFragment dialogBottomFragment = new DialogBottomFragment();
            // Shown through the child fragment manager, so the sheet belongs to this fragment.
            dialogBottomFragment.show(getChildFragmentManager(), "Bottom Sheet Dialog Fragment");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts are fetched again each time the fragment returns to the foreground.
        getPosts();
    }


    private void getPosts() {
        MobileViewModel viewModel = new MobileViewModel(getContext());
        viewModel.getPosts(list -> initPosts(list));
    }

    private void initPosts(List<Post> data) {
        List<Post> posts = new ArrayList<>();
        // A null result is replaced by an empty list, so the grid is cleared instead of left as it
        // was.
        if (data == null) {
            data = posts;
        }

        NewsViewAdapter adapter = new NewsViewAdapter(data);
        // A new layout manager and adapter are set on every load, with two columns stacked
        // vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }


}
