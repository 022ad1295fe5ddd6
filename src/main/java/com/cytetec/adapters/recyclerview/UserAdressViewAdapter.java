/*
 * Lists the user's addresses and shows a more button on each row that reports that row's address
 * to an optional listener. The listener must be set before rows are bound: a row bound without it
 * shows the button but attaches no click handler until it is bound again.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.AddressDetail;

import java.util.List;

public class UserAdressViewAdapter extends BaseRecyclerViewAdapter<AddressDetail, UserAdressViewHolder> {

    Listener<AddressDetail> onSelectListener;

    public UserAdressViewAdapter(Context context, List<AddressDetail> list) {
        super(context, list);
    }

    @Override
    public UserAdressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adress_view,parent,false);
        return new UserAdressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserAdressViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (onSelectListener!=null){
            // The click calls getItem with the position captured at bind time.
            holder.more.setOnClickListener(view -> onSelectListener.onDone(getItem(position)));
        }
        // Visibility is forced on every bind, whatever the layout or the base binding set.
        holder.more.setVisibility(View.VISIBLE);
    }

    public void setOnSelectListener(Listener<AddressDetail> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
}
