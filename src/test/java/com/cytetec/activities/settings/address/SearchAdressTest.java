/*
 * Checks address search against the stub server. A query lists the matching places, tapping one
 * opens MapsActivity with its place id and clears the list, and the current-location button opens
 * the map with a flag. A query with no match empties the list, and the static closeOnResume flag
 * closes the screen on its next resume.
 */
package com.cytetec.activities.settings.address;

import static com.cytetec.AppDriver.await;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.MapsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchAdressTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static List<String> shown(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout make the list bind its rows before their texts
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AppDriver.texts(list);
    }

    @Test
    public void typingListsPlacesAndAPickOpensTheMap() {
        SearchAdress screen = AppDriver.launch(SearchAdress.class);
        screen.searchView.setQuery("istanbul", false);
        await(() -> shown(screen.recyclerViewAdresses).size() == 2);
        assertEquals(List.of("Caferağa Mahallesi, Kadıköy, İstanbul, Türkiye", "Levent, Beşiktaş, İstanbul, Türkiye"),
                shown(screen.recyclerViewAdresses));

        // The second row is the Levent entry, whose place id must be passed on.
        screen.recyclerViewAdresses.getChildAt(1).performClick();
        Intent next = AppDriver.nextStarted(screen);
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("place-levent", next.getStringExtra("placeid"));
        assertTrue(shown(screen.recyclerViewAdresses).isEmpty());

        screen.findViewById(R.id.useCurrent).performClick();
        next = AppDriver.nextStarted(screen);
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("currentLocation", false));
    }

    @Test
    public void noMatchEmptiesTheListAndASavedAddressClosesTheSearch() {
        // Unlike launch, this keeps the ActivityController, so the test can pause and resume the
        // same screen.
        ActivityController<SearchAdress> controller = Robolectric.buildActivity(SearchAdress.class).setup();
        SearchAdress screen = controller.get();
        screen.searchView.setQuery("izmir", false);
        await(() -> shown(screen.recyclerViewAdresses).size() == 1);
        // One extra letter turns the single match into none, so the earlier result must be
        // cleared.
        screen.searchView.setQuery("izmirx", false);
        await(() -> shown(screen.recyclerViewAdresses).isEmpty());

        // MapsActivity sets the flag after saving; coming back closes this screen once
        controller.pause();
        // Set while the screen is paused, so the resume that follows reads it.
        SearchAdress.closeOnResume = true;
        controller.resume();
        assertTrue(screen.isFinishing());
        // The flag is reset when it is used, so the screen closes only once.
        assertFalse(SearchAdress.closeOnResume);
    }
}
