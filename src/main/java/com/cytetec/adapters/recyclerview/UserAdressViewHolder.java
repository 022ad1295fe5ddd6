/*
 * Shows one saved address as a RecyclerView row. The constructor binds the row's views into the
 * fields through ButterKnife, and onBind then fills them from an AddressDetail. The name and phone
 * come from the shared static User.current, so every row shows the same user, with blank text
 * while no user is set.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.User;

class UserAdressViewHolder extends BaseViewHolder<AddressDetail> {

    @BindView(R.id.adressType)
    TextView adresstype;
    @BindView(R.id.adressUser)
    TextView adressuser;
    @BindView(R.id.adressM)
    TextView adressm;
    @BindView(R.id.numberM)
    TextView numberm;
    @BindView(R.id.imageButton10)
    View more;
    @BindView(R.id.default_label)
    View defaultLabel;

    public UserAdressViewHolder(View view) {
        super(view);
        // Binding must happen here, before any onBind call, because onBind writes straight into
        // these fields.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBind(AddressDetail item, int position) {
        adresstype.setText(item.getName());
        adressm.setText(item.getFullAddress());
        adressuser.setText(getUserName());
        numberm.setText(getUserNumber());
        // Both branches are needed because a holder is reused for other rows; without the GONE
        // case, a recycled row would keep the label left by an earlier default address.
        if (item.isDefaults()) {
            defaultLabel.setVisibility(View.VISIBLE);
        } else {
            defaultLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the non-null parts: Mahalle "A", BinaNo "5", DaireNo "3", Ilce "B" and Il "C" give "A
     * 5/3 B/C". The space before the district is always added, so all-null input yields a single
     * space.
     */
    private String getAddressDetail(AddressDetail item) {
        StringBuilder builder = new StringBuilder();
        if (item.getMahalle() != null) {
            builder.append(item.getMahalle());
            builder.append(" ");
        }
        if (item.BinaNo != null) {
            builder.append(item.BinaNo);
            builder.append("/");
        }
        if (item.DaireNo != null) {
            builder.append(item.DaireNo);
        }
        builder.append(" ");
        if (item.Ilce != null) {
            builder.append(item.Ilce);
            builder.append("/");
        }
        if (item.Il != null) {
            builder.append(item.Il);
        }
        return builder.toString();
    }

    private String getUserName() {
        if (User.current == null) {
            return "";
        }
        return User.current.getName();
    }

    private String getUserNumber() {
        if (User.current == null) {
            return "";
        }
        return User.current.getPhone();
    }
}
