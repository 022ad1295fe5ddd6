/*
 * Renders one payment option row: the option's name, a check mark and background that follow its
 * selected flag, and an icon. The icon is chosen by checking cash first, then the add entry, then
 * the selected card, and otherwise the plain card. A real card whose name is null or empty instead
 * shows a masked label that begins with CardNo.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.models.request.CreditCardItem;

class CreditCardHolder extends BaseViewHolder<CreditCardItem> {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.check)
    ImageButton check;

    @BindView(R.id.imageButton7)
    ImageButton cardIcon;

    public CreditCardHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView. This must run before onBind, which writes into
        // them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(CreditCardItem model, int pos) {
        name.setText(model.getName());
        // Both branches set the check visibility and the background, so a recycled row never keeps
        // the previous item's selected look.
        if (model.selected) {
            check.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.card_selected_bg);
        } else {
            check.setVisibility(View.GONE);
            itemView.setBackgroundResource(R.drawable.product_background);
        }


        // The order of checks sets the priority. For example, a selected cash option gets the
        // selected coins icon, never the selected card icon.
        if (model.cash) {
            if (model.isSelected()) {
                cardIcon.setImageResource(R.drawable.ic_coins_selected);
            } else {
                cardIcon.setImageResource(R.drawable.ic_coins);
            }
        } else if (model.isAdd()) {
            cardIcon.setImageResource(R.drawable.ic_card_add_icon);

        } else if (model.isSelected()) {
            cardIcon.setImageResource(R.drawable.ic_card_selected);

        } else {
            cardIcon.setImageResource(R.drawable.ic_card_icon);

        }

        // Runs after the name was set above and replaces it only for non-cash, non-add items with
        // a null or empty name. A null CardNo shows a fixed placeholder in the same masked shape.
        if (!model.cash && !model.isAdd() && (model.getName() == null || model.getName().equals(""))) {
            String cardStr = model.CardNo != null ? model.CardNo + " **** **** ****" : "0000 **** **** ****";
            name.setText(cardStr);

        }
    }
}
