/*
 * Account menu: bound text views open the address, card and order screens, log the user out, open
 * a DialogBottomFragment sheet, or ask for an app rating. The rating path requests an in-app
 * review through the Play review API and falls back to a thank-you dialog when that request fails.
 */
package com.cytetec.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.login.OnBoardingActivity;
import com.cytetec.activities.settings.MyCardActivity;
import com.cytetec.activities.settings.MyOrdersActivity;
import com.cytetec.activities.settings.address.MyAdressActivity;
import com.cytetec.tools.S;

public class MyAccountFragment extends Fragment {
    @BindView(R.id.mycardbutton)
    TextView mycardbutton;
    @BindView(R.id.logoutbtn)
    TextView logoutbtn;
    /**
     * textView43 serves as the reach-us entry and textView44 as the rate-us entry.
     */
    @BindView(R.id.textView43)
    TextView reachUs;

    @BindView(R.id.textView44)
    TextView rateUs;

    @BindView(R.id.myadressbtn)
    TextView myadressbtn;
    @BindView(R.id.myordersactivity)
    TextView myorders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.my_account_fragment, parent,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Each screen opens as a normal activity on top of this one.
        myadressbtn.setOnClickListener(v -> startActivity(new Intent(getContext(), MyAdressActivity.class)));
        mycardbutton.setOnClickListener(v -> startActivity(new Intent(getContext(), MyCardActivity.class)));
        myorders.setOnClickListener(v -> startActivity(new Intent(getContext(), MyOrdersActivity.class)));
        logoutbtn.setOnClickListener(v -> {
            // The login is cleared before onboarding starts in a new task, so Back does not
            // return to the signed-in screens.
            S.removeLogin(getContext());
            startActivity(new Intent(getContext(), OnBoardingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });

        reachUs.setOnClickListener(v -> {
            DialogBottomFragment dialogBottomFragment = new DialogBottomFragment();
            // The sheet is shown through the child fragment manager, so it is tied to this
            // fragment.
            dialogBottomFragment.show(getChildFragmentManager(), "Bottom Sheet Dialog Fragment");
        });

        rateUs.setOnClickListener(v -> showRateApp());
    }

    public void showRateApp() {
        // The manager is created from the activity and is needed for both the request and the
        // launch.
        ReviewManager manager = ReviewManagerFactory.create(getActivity());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // requestReviewFlow runs asynchronously; only a failed request leads to the fallback
        // dialog.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                // The review info from the successful request is passed to launchReviewFlow; the
                // review API does not report whether the user actually rated, so the completion
                // listener has nothing to act on.
                Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                flow.addOnCompleteListener(task2 -> {

                });
            } else {
                // When review info cannot be obtained, the thank-you dialog is shown instead.
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        // Uses the platform AlertDialog rather than the AndroidX one in CartFragment; its single
        // button and dismissal do nothing beyond closing it.
        new AlertDialog.Builder(getContext())
                .setTitle("Bizi Değerlendir")
                .setMessage("Uygulamamızı değerlendirdiğiniz için teşekkür ederiz.")
                .setPositiveButton("Tamam", (dialog, which) -> {
                    // Dialog kapandıktan sonra yapılacak işlemler burada yapılabilir.
                })
                .setOnDismissListener(dialog -> {
                    // Dialog kapandığında yapılacak işlemler burada yapılabilir.
                })
                .show();
    }


}
