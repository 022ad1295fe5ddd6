/*
 * Drives the main screen to its health page against a fresh stub server, which is started before
 * each test and stopped after it. The test waits for the post list to hold three posts laid out in
 * two staggered columns. It then taps the second post and checks the detail screen's title, the
 * HTML body given to its WebView and that its image gets a drawable.
 */
package com.cytetec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.detail.NewsDetailActivity;
import com.cytetec.activities.main.MainActivity;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubserver.StubServer;

/** The health page (page 3 of MainActivity) and the post detail it opens. */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postsShowInTwoColumnsAndATapOpensTheDetail() throws Exception {
        MainActivity main = AppDriver.launch(MainActivity.class);
        // Clicking this tab is what brings up the health page; the fragment is then picked out of
        // the activity's fragments by type, and findFirst().get() throws, failing the test here,
        // if no HealthFragment is attached.
        main.findViewById(R.id.favtext).performClick();
        HealthFragment health = (HealthFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HealthFragment).findFirst().get();
        RecyclerView list = health.recyclerView;
        // The adapter may still be null when the wait begins, so it is checked before its count;
        // three is the number of posts this test expects from the stub server.
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Without a measure and layout pass the RecyclerView binds no child views, so the texts
        // below would come back empty and findViewHolderForAdapterPosition(1) would return null;
        // the fixed 1080 by 4000 size leaves room for the items to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.containsAll(List.of("Günde ne kadar su içmeliyiz?", "Sıcak havada su tüketimi", "Çocuklar ve su")));

        // Adapter position 1 is the second post, so the detail screen must show its title.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        NewsDetailActivity detail = (NewsDetailActivity) AppDriver.follow(AppDriver.nextStarted(main));
        assertEquals("Sıcak havada su tüketimi", ((TextView) detail.findViewById(R.id.newsTitle)).getText().toString());
        // Robolectric does not render HTML, so the body is read back from the WebView shadow's
        // last loadDataWithBaseURL call.
        ShadowWebView.LoadDataWithBaseURL body = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", body.baseUrl); // the folder of the body's font
        assertTrue(body.data.contains("<p>Terle kaybedilen sıvıyı düzenli su içerek geri kazanın.</p>"));
        ImageView image = detail.findViewById(R.id.newsImg);
        // The image arrives later than the rest of the screen, so the test waits for a drawable
        // instead of asserting it at once.
        AppDriver.await(() -> image.getDrawable() != null);
    }
}
