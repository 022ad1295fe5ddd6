/*
 * Hosts a five-page ViewPager of fragments and a strip of five TextView tabs, and keeps the active
 * tab's text color and top icon in step with the page shown. Tab clicks move the pager and restyle
 * the tabs at once. A scroll listener restyles them from the pager's current item when the user
 * swipes. Three public static flags let other code ask it to open the address screen on creation,
 * or to jump to the cart or product page on resume, and each flag is cleared as it is consumed. On
 * creation it also checks for a newer app version and may show an update dialog.
 */
package com.cytetec.activities.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.settings.address.MyAdressActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;
import com.cytetec.fragments.CartFragment;
import com.cytetec.fragments.HealthFragment;
import com.cytetec.fragments.HomeFragment;
import com.cytetec.fragments.MyAccountFragment;
import com.cytetec.fragments.ProductFragment;
import com.cytetec.models.request.User;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Its page indices 0 to 4 follow the order of the fragments list built in onCreate. The field
     * is public, so it can be reached from outside the class.
     */
    public ViewPager viewPager2;

    /**
     * These flags are static, so they belong to the class rather than the instance, and a value
     * set before this activity is created or resumed is still seen here. Each is reset to false as
     * soon as it is acted on, so each request causes only one jump.
     */
    public static boolean sendProduct=false;
    public static boolean sendCart=false;
    /**
     * This flag is read only in onCreate. When it is true, it is cleared and the address screen
     * opens if the current user has no address.
     */
    public static boolean checkAddress=false;
    /**
     * This is the same instance placed at page 2, kept so updateFragments can call its onResume to
     * refresh it.
     */
    CartFragment cartFragment;
    ProductFragment productFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_main);

        viewPager2 = findViewById(R.id.viewPager);

       TextView homeText = findViewById(R.id.homeText);
        TextView productext = findViewById(R.id.productext);

        TextView baskettext = findViewById(R.id.baskettext);
        TextView fastext = findViewById(R.id.favtext);
        TextView profiletext = findViewById(R.id.profiletext);

        // Each tab has a plain and a selected icon, used as a top compound drawable. Only the
        // active tab gets its selected icon; the other four get their plain ones.
        Drawable homedrawable = getResources().getDrawable(R.drawable.ic_home);
        Drawable homedrawablese = getResources().getDrawable(R.drawable.ic_home_selected);
        Drawable productdrawable = getResources().getDrawable(R.drawable.ic_h2o);
        Drawable productdrawablese = getResources().getDrawable(R.drawable.ic_h2o_selected);
        Drawable basketdrawable = getResources().getDrawable(R.drawable.ic_cart);
        Drawable basketdrawablese = getResources().getDrawable(R.drawable.ic_cart_selected);
        Drawable fastdrawable = getResources().getDrawable(R.drawable.ic_fav_icon);
        Drawable fastdrawablese = getResources().getDrawable(R.drawable.ic_fav_selected);
        Drawable profiledrawable = getResources().getDrawable(R.drawable.ic_profile_icon);
        Drawable profiledrawablese = getResources().getDrawable(R.drawable.ic_profile_selected);

        // Page 0 is the starting page, so home begins styled as selected. The other four tabs keep
        // the text color and icon from the layout until the first click or scroll restyles all
        // five.
        homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawablese,null,null);
        homeText.setTextColor(Color.parseColor("#070F41"));



        productFragment = new ProductFragment();
        cartFragment = new CartFragment();

        // The list order fixes the page indices: 0 home, 1 product, 2 cart, 3 health, 4 account.
        // These match homeText, productext, baskettext, fastext and profiletext. Reordering this
        // list needs the same change in every getCurrentItem check and setCurrentItem call below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(productFragment);
        fragments.add(cartFragment);
        fragments.add(new HealthFragment());
        fragments.add(new MyAccountFragment());

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);

        viewPager2.setAdapter(fragmentAdapter);

        // This fires when the pager view's scroll position changes, and it styles the tabs from
        // getCurrentItem rather than from the offsets passed in. The matching tab gets #070F41 and
        // its selected icon, and the other four get #9599B3 and their plain icons. Only one block
        // matches per call, since the index is a single value.
        viewPager2.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
            if(viewPager2.getCurrentItem()==0){
                homeText.setTextColor(Color.parseColor("#070F41"));
                productext.setTextColor(Color.parseColor("#9599B3"));
                baskettext.setTextColor(Color.parseColor("#9599B3"));
                fastext.setTextColor(Color.parseColor("#9599B3"));
                profiletext.setTextColor(Color.parseColor("#9599B3"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawablese,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
            }
            if(viewPager2.getCurrentItem()==1){
                homeText.setTextColor(Color.parseColor("#9599B3"));
                productext.setTextColor(Color.parseColor("#070F41"));
                baskettext.setTextColor(Color.parseColor("#9599B3"));
                fastext.setTextColor(Color.parseColor("#9599B3"));
                profiletext.setTextColor(Color.parseColor("#9599B3"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawablese,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);

            }
            if(viewPager2.getCurrentItem()==2){
                homeText.setTextColor(Color.parseColor("#9599B3"));
                productext.setTextColor(Color.parseColor("#9599B3"));
                baskettext.setTextColor(Color.parseColor("#070F41"));
                fastext.setTextColor(Color.parseColor("#9599B3"));
                profiletext.setTextColor(Color.parseColor("#9599B3"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawablese,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
            }
            if(viewPager2.getCurrentItem()==3){
                homeText.setTextColor(Color.parseColor("#9599B3"));
                productext.setTextColor(Color.parseColor("#9599B3"));
                baskettext.setTextColor(Color.parseColor("#9599B3"));
                fastext.setTextColor(Color.parseColor("#070F41"));
                profiletext.setTextColor(Color.parseColor("#9599B3"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawablese,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
            }
            if(viewPager2.getCurrentItem()==4){
                homeText.setTextColor(Color.parseColor("#9599B3"));
                productext.setTextColor(Color.parseColor("#9599B3"));
                baskettext.setTextColor(Color.parseColor("#9599B3"));
                fastext.setTextColor(Color.parseColor("#9599B3"));
                profiletext.setTextColor(Color.parseColor("#070F41"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawablese,null,null);
            }
        });



        // Each tab's click handler sets the page and then applies the same colors and icons as the
        // matching scroll branch. This keeps the strip correct without waiting for a scroll
        // callback.
        View.OnClickListener onClickListener =v -> {

                viewPager2.setCurrentItem(0);
                homeText.setTextColor(Color.parseColor("#070F41"));
                productext.setTextColor(Color.parseColor("#9599B3"));
                baskettext.setTextColor(Color.parseColor("#9599B3"));
                fastext.setTextColor(Color.parseColor("#9599B3"));
                profiletext.setTextColor(Color.parseColor("#9599B3"));




                homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawablese,null,null);
                productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
                baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
                fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
                profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);

        };
        homeText.setOnClickListener(onClickListener);



        productext.setOnClickListener(v -> {
            viewPager2.setCurrentItem(1);
            homeText.setTextColor(Color.parseColor("#9599B3"));
            productext.setTextColor(Color.parseColor("#070F41"));
            baskettext.setTextColor(Color.parseColor("#9599B3"));
            fastext.setTextColor(Color.parseColor("#9599B3"));
            profiletext.setTextColor(Color.parseColor("#9599B3"));




            homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
            productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawablese,null,null);
            baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
            fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
            profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
        });

        baskettext.setOnClickListener(v -> {
            viewPager2.setCurrentItem(2);
            homeText.setTextColor(Color.parseColor("#9599B3"));
            productext.setTextColor(Color.parseColor("#9599B3"));
            baskettext.setTextColor(Color.parseColor("#070F41"));
            fastext.setTextColor(Color.parseColor("#9599B3"));
            profiletext.setTextColor(Color.parseColor("#9599B3"));




            homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
            productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
            baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawablese,null,null);
            fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
            profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
        });

        fastext.setOnClickListener(v -> {
            viewPager2.setCurrentItem(3);
            homeText.setTextColor(Color.parseColor("#9599B3"));
            productext.setTextColor(Color.parseColor("#9599B3"));
            baskettext.setTextColor(Color.parseColor("#9599B3"));
            fastext.setTextColor(Color.parseColor("#070F41"));
            profiletext.setTextColor(Color.parseColor("#9599B3"));




            homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
            productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
            baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
            fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawablese,null,null);
            profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawable,null,null);
        });

        profiletext.setOnClickListener(v -> {
            viewPager2.setCurrentItem(4);
            homeText.setTextColor(Color.parseColor("#9599B3"));
            productext.setTextColor(Color.parseColor("#9599B3"));
            baskettext.setTextColor(Color.parseColor("#9599B3"));
            fastext.setTextColor(Color.parseColor("#9599B3"));
            profiletext.setTextColor(Color.parseColor("#070F41"));




            homeText.setCompoundDrawablesWithIntrinsicBounds(null,homedrawable,null,null);
            productext.setCompoundDrawablesWithIntrinsicBounds(null,productdrawable,null,null);
            baskettext.setCompoundDrawablesWithIntrinsicBounds(null,basketdrawable,null,null);
            fastext.setCompoundDrawablesWithIntrinsicBounds(null,fastdrawable,null,null);
            profiletext.setCompoundDrawablesWithIntrinsicBounds(null,profiledrawablese,null,null);
        });

        // Because the flag is cleared first, this runs once for each time the flag is set to true.
        // User.current must be non-null whenever the flag is true, or reading Adres throws. A null
        // or empty Adres opens MyAdressActivity on top of this activity.
        if(MainActivity.checkAddress) {
            MainActivity.checkAddress = false;
            if(User.current.Adres==null || User.current.Adres.isEmpty())
                startActivity(new Intent(this, MyAdressActivity.class));
        }

        // This is called at the end of every onCreate, so each new instance of the activity runs
        // the version check again.
        getUpdate();
    }

    /**
     * Asks MobileViewModel for update information and shows a dialog only when the response
     * reports success and a last version above 16. The dialog's message depends on isRequired, and
     * the update button opens the store listing.
     */
    private void getUpdate(){
        MobileViewModel mobileViewModel = new MobileViewModel(this);

        mobileViewModel.getUpdate(response -> {
            if(response.isResult() && response.getLastVersion()>16){
                String message = "Uygulamanın yeni bir sürümü mevcut. Lütfen uygulamayı güncelleyiniz.";
                // Example: lastVersion 17 with isRequired false keeps the first message, and with
                // isRequired true the second message replaces it. A lastVersion of 16, or a false
                // isResult, shows no dialog.
                if(response.isRequired())
                    message = "Uygulamanın kullanmaya devam edebilmeniz için güncellemeniz gerekmektedir.";

                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Güncelleme");
                alert.setMessage(message);
                alert.setPositiveButton("Güncelle", (dialog, which) -> {
                    // Opens the app's store listing through an ACTION_VIEW intent, or its web page
                    // where no store app takes the link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cytetec"));
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cytetec")));
                    }
                });
                // Cancel only dismisses the dialog, so the app stays usable even when isRequired
                // chose the second message.
                alert.setNegativeButton("İptal", (dialog, which) -> dialog.dismiss());
                alert.show();
            }
        });
    }

    /**
     * Refreshes the cart page, then handles at most one pending flag per call, checking cart
     * before product. When a flag was set, it switches pages and posts itself again after 500 ms.
     * With both flags set, call one shows page 2, call two shows page 1, and call three only
     * refreshes the cart and stops. Any exception thrown inside is printed and swallowed, so the
     * caller never sees it.
     */
    public void updateFragments() {
        try {
            // This runs before the flag checks, so every call refreshes the cart page, including
            // the final call that finds no flags.
            cartFragment.onResume();
            if(sendCart){
                sendCart = false;
                viewPager2.setCurrentItem(2);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread.
                new Handler().postDelayed(this::updateFragments, 500);
            }else if(sendProduct){
                sendProduct = false;
                viewPager2.setCurrentItem(1);
                new Handler().postDelayed(this::updateFragments, 500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Only the cart flag is checked here. A pending product flag waits for the updateFragments
        // call posted below, which runs 500 ms later and handles it then.
        if(sendCart){
            sendCart = false;
            viewPager2.setCurrentItem(2);
            new Handler().postDelayed(this::updateFragments, 500);
        }
    }
}
