/*
 * Shows saved cards, each with its name, a masked number that starts with CardNo, and a brand
 * logo. A tapped card is reported to an optional listener. Each click reads the listener field at
 * the moment of the tap, so a listener set after binding still receives taps.
 */
package com.cytetec.adapters.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.CreditCardItem;

import java.util.List;

public class MyCardsAdapter extends RecyclerView.Adapter<MyCardsHolder> {
    List<CreditCardItem> list;
    Listener<CreditCardItem> onSelectListener;
    public MyCardsAdapter(List<CreditCardItem> list) {
        this.list = list;
    }

    @Override
    public MyCardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_card,parent,false);
        return new MyCardsHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCardsHolder holder, int position) {
        final CreditCardItem item = list.get(position);
        holder.card_name.setText(item.getName());
        // A null CardNo shows a fixed placeholder in the same masked shape.
        holder.card_number.setText(item.CardNo!=null?item.CardNo+" **** **** ****":"0000 **** **** ****");
        holder.itemView.setOnClickListener(view -> {
            if (onSelectListener!=null){
                onSelectListener.onDone(item);
            }
        });
        // Only an exact "VISA" association gets the Visa logo. A null value, any other value or a
        // different letter case falls to the Mastercard logo.
        if (item.cardAssociation!=null&&item.cardAssociation.equals("VISA")){
            holder.card_icon.setImageResource(R.mipmap.visa);
        }else {
            holder.card_icon.setImageResource(R.mipmap.mastercard);
        }

    }

    public void setOnSelectListener(Listener<CreditCardItem> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
