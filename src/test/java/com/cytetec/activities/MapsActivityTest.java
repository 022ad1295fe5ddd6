/*
 * Robolectric tests of MapsActivity against a StubServer. Each test starts the server and signs in
 * an account with no saved addresses, then opens the screen with an intent extra, fills the form
 * and checks what was stored. The saved addresses are read back through MobileViewModel. A
 * replaced Geocoder gives fixed answers to the current-location test.
 */
package com.cytetec.activities;

import static com.cytetec.AppDriver.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.cytetec.AppDriver;
import com.cytetec.activities.settings.address.SearchAdress;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.viewModels.MobileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Because this account starts with no addresses, saved().get(0) below is always the
        // address the test just added.
        AppDriver.signIn(RuntimeEnvironment.getApplication(), server, "5357778899"); // no address yet
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MapsActivity open(Intent extras) {
        // setClass points the caller's intent at MapsActivity. setup takes the screen through
        // create, start and resume, so onCreate has already handled the extras when this returns.
        return Robolectric.buildActivity(MapsActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), MapsActivity.class)).setup().get();
    }

    /**
     * Asks the server for the account's addresses and runs the main looper until the callback has
     * set the list.
     */
    List<AddressDetail> saved() {
        AtomicReference<List<AddressDetail>> list = new AtomicReference<>();
        new MobileViewModel(RuntimeEnvironment.getApplication()).getAddresses(list::set);
        await(() -> list.get() != null);
        return list.get();
    }

    /**
     * Goes through the real button flow: it checks that the form replaced the use-address panel
     * before typing and submitting.
     */
    static void save(MapsActivity screen, String title, String buildingNo) {
        screen.buttonUseAdress.performClick();
        assertEquals(View.GONE, screen.layout_use.getVisibility());
        assertEquals(View.VISIBLE, screen.addAdressLayout.getVisibility());
        screen.addressTitle.setText(title);
        screen.building_no.setText(buildingNo);
        screen.addAdressButton.performClick();
    }

    @Test
    public void pickedPlaceIsSavedAsAnAddress() {
        MapsActivity screen = open(new Intent().putExtra("placeid", "place-kadikoy"));
        await(() -> screen.adressText.getText().length() > 0);
        // The geocode answer the StubServer gives for this place id. It shows that the first
        // result's formatted_address reached the screen.
        assertEquals("Caferağa Mahallesi, Kadıköy, İstanbul, Türkiye", screen.adressText.getText().toString());

        save(screen, "Yazlık", "7");
        // finish is only called on a successful save, so waiting for isFinishing waits for the
        // server's success reply.
        await(screen::isFinishing);
        assertTrue(SearchAdress.closeOnResume);
        AddressDetail added = saved().get(0);
        assertEquals("Yazlık", added.getName());
        assertEquals("Caferağa Mahallesi, Kadıköy, İstanbul, Türkiye", added.getFullAddress());
        assertEquals("7", added.BinaNo);
        // Stored coordinates come back as text, so they are parsed and compared within a tolerance
        // of 1e-6.
        assertEquals(40.987, Double.parseDouble(added.Enlem), 1e-6);
        assertEquals(29.026, Double.parseDouble(added.Boylam), 1e-6);
    }

    /** The phone's geocoder: Robolectric's answers only the instance it was given to. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static so a test can change the answer between screens. Every geocoder instance returns
         * the same list.
         */
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return answer;
        }
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void currentLocationAsksForThePermissionThenShowsItsAddress() {
        Context app = RuntimeEnvironment.getApplication();
        // A fresh GPS fix is registered with the shadow LocationManager, making GPS the only
        // provider with a last known location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.082);
        here.setLongitude(29.01);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.forLanguageTag("tr"));
        address.setAddressLine(0, "Levent Mah., Beşiktaş/İstanbul");
        FixedGeocoder.answer = List.of(address);

        MapsActivity screen = open(new Intent().putExtra("currentLocation", true));
        // Checks that the screen asked for permission instead of reading a location it was not
        // allowed.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing has been shown yet, because currentLocation returned right after the request.
        assertEquals("", screen.adressText.getText().toString());
        // Robolectric does not deliver the answer, so the test grants the permission and calls
        // onRequestPermissionsResult itself with the recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Levent Mah., Beşiktaş/İstanbul", screen.adressText.getText().toString());

        // no address for the point: its coordinates are shown
        FixedGeocoder.answer = List.of();
        // An empty geocoder list makes currentLocation fall back to the coordinate text. 41.082
        // and 29.01 are joined as "41.082, 29.01".
        assertEquals("41.082, 29.01", open(new Intent().putExtra("currentLocation", true)).adressText.getText().toString());
    }

    @Test
    public void titleRequiredAndARefusalShown() {
        // An empty intent sets no location, so lat and lon stay 0.0 and the address text stays
        // empty.
        MapsActivity screen = open(new Intent());
        // A title of one space is blank after trim, so addAddress stops before any request is
        // made.
        save(screen, " ", "");
        AppDriver.pass(500);
        // the hint stands above the typed space, the message under it
        assertEquals(List.of("Adres başlığı", "Adres başlığı giriniz", " "), AppDriver.texts(screen.addressTitle));
        // The server still holds no address, which shows the rejected form was never sent.
        assertTrue(saved().isEmpty());
        // nothing picked: the server refuses an address without its text
        save(screen, "Ev", "");
        // This title passes the local check, so the server's refusal message arrives through
        // Routes.showAlert.
        await(() -> AppDriver.dialogText().contains("Adres bilgisi eksik."));
        // A refused save keeps the screen open so the user can correct the form.
        assertFalse(screen.isFinishing());
    }
}
