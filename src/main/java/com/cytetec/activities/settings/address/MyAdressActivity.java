/*
 * Lists the current user's addresses, which are kept on User.current.Adres, and lets the user
 * delete one or make it the default. On each resume getAddresses starts a fetch, and initAddresses
 * then draws whatever list User.current already holds. When the fetch answers, its callback stores
 * the new list and draws again. Selecting an address opens AddressDialog, where choice 1 removes
 * it and choice 2 makes it the default. Both calls alert the user and refetch on success.
 */
package com.cytetec.activities.settings.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.cytetec.R;
import com.cytetec.activities.MapsActivity;
import com.cytetec.adapters.recyclerview.UserAdressViewAdapter;
import com.cytetec.db.Routes;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.UpdateAddressRequest;
import com.cytetec.models.request.User;
import com.cytetec.tools.views.AddressDialog;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyAdressActivity extends AppCompatActivity {

    @BindView(R.id.recyclerViewAdress)
    RecyclerView recyclerView;

    @BindView(R.id.addAdressBtn)
    Button addAdressBtn;

    @BindView(R.id.backbuttoncard)
    ImageButton backbuttoncard;
    public static boolean lastAddres;

    /**
     * Created in onCreate and shared by the three server calls, each of which shows it before the
     * request and hides it in the callback.
     */
    ProgressAnimation animation;

    @BindView(R.id.empty_label)
    com.rey.material.widget.TextView empty_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_adress);
        ButterKnife.bind(this);
        backbuttoncard.setOnClickListener(v -> onBackPressed());

        animation = new ProgressAnimation(this);



    }


    void getAddresses() {
        animation.show();
        new MobileViewModel(this).getAddresses(addressDetails -> {
           animation.hide();
            if (addressDetails != null) {
               // Stores the fetched list on User.current before drawing, because initAddresses reads
               // it from there. A null answer keeps the old list.
               User.current.Adres = addressDetails;
               initAddresses();
            }
        });
    }

    void initAddresses() {

        // With no current user the method returns before touching any view, so the list, the empty
        // label and the add button stay unset.
        if(User.current==null)
        {
            return;
        }

        List<AddressDetail> addresses = User.current.Adres;
        if (addresses == null) addresses = new ArrayList<>();

        checkEmpty(addresses);
        UserAdressViewAdapter adapter = new UserAdressViewAdapter(this, addresses);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The add button's listener is set here rather than in onCreate, so the button does
        // nothing until initAddresses has run at least once.
        addAdressBtn.setOnClickListener(v -> {
            // Reads the launching intent's flag at click time, defaulting to false, and forwards
            // it to MapsActivity along with currentLocation=true.
            boolean fromAppointment = getIntent().getBooleanExtra("fromAppointment", false);
            startActivity(new Intent(this, MapsActivity.class).putExtra("currentLocation", true).putExtra("fromAppointment", fromAppointment));
        });

        adapter.setOnSelectListener(this::showDelete);

    }


    void showDelete(AddressDetail addressDetail) {

        AddressDialog addressDialog = new AddressDialog(this);
        // Only indices 1 and 2 act. Any other index leaves the address untouched.
        addressDialog.setOnSelectListener(index -> {
            if (index == 1) {
                removeAddress(addressDetail);
            } else if (index == 2) {
                updateDefault(addressDetail);
            }
        });

        addressDialog.show();

    }

    void removeAddress(AddressDetail addressDetail) {
        animation.show();
        // Removal and default update send the same request, made from the user id and the address
        // id.
        UpdateAddressRequest request = new UpdateAddressRequest(User.current.get_id(), addressDetail.get_id());
        new MobileViewModel(this).removeAddress(request, response -> {
            animation.hide();
            if (response.isResult()) {
                Routes.showAlert(this, "İşlem Başarılı", "Adresiniz silinmiştir.");
                getAddresses();
            } else {
                Routes.showAlert(this, "İşlem Başarısız", "Adres silinirken bir hata oluştu.");

            }
        });
    }

    void updateDefault(AddressDetail addressDetail) {
        animation.show();
        UpdateAddressRequest request = new UpdateAddressRequest(User.current.get_id(), addressDetail.get_id());
        new MobileViewModel(this).updateDefault(request, response -> {
            animation.hide();


            if (response.isResult()) {
                Routes.showAlert(this, "İşlem Başarılı", "Varsayılan adresiniz başarıyla güncellendi.");
                getAddresses();
            } else {
                Routes.showAlert(this, "İşlem Başarısız", "Varsayılan adresiniz güncellenirken bir hata oluştu.");

            }

        });
    }

    void checkEmpty(List<?> list) {
        if (list.isEmpty()) {
            empty_label.setVisibility(View.VISIBLE);
        } else {
            empty_label.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddresses();
        // Draws the cached list at once, so the screen is filled before the fetch started above
        // answers.
        initAddresses();
    }

}
