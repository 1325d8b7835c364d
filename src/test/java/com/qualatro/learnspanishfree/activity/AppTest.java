/*
 * Robolectric tests that run the app's activities against a YouTubeStandIn HTTP server. Each test
 * starts a fresh server and points youtube.api.url at it before building any activity. It then
 * drives the screens and waits on the main looper for Volley responses and thumbnails. The static
 * helpers waitUntil and find are shared with StartApp. The tests cover the category list, loading
 * and searching a category's playlists, opening a playlist's videos, and the banner ad's lifecycle
 * calls.
 */
package com.qualatro.learnspanishfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.qualatro.learnspanishfree.R;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.Playlist;
import youtube.YouTubeStandIn;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    YouTubeStandIn youTube;

    @Before
    public void startYouTube() throws Exception {
        youTube = new YouTubeStandIn();
        // Set before any activity is built, since PlaylistsEnglish reads the property when it is
        // constructed; each test's new server also gets a new port.
        System.setProperty("youtube.api.url", youTube.url);
    }

    @After
    public void stopYouTube() {
        youTube.stop();
    }

    /** Lets the main looper deliver what Volley and the image loader post, for at most five seconds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms; on time-out it returns without failing, so the
        // assertions after each call report whatever did not arrive.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Sleeping gives the network threads time to answer; idling then runs the callbacks
            // they posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when the tree holds none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a plain view ends the search without
        // visiting any children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static PlaylistActivity openCategory(String name) {
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // requests are already queued when this returns.
        return Robolectric.buildActivity(PlaylistActivity.class, new Intent().putExtra("PLAYLIST_NAME", name)).setup().get();
    }

    @Test
    public void startListsTheCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = find(main.getWindow().getDecorView(), ListView.class);
        // The categories resource has 18 entries; index 11 is the one the click below sends.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("TEST & PRACTICE", list.getAdapter().getItem(11));

        list.performItemClick(null, 11, 11);
        // Robolectric records the intent instead of launching the activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaylistActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("TEST & PRACTICE", started.getStringExtra("PLAYLIST_NAME"));
    }

    @Test
    public void browseListsEachPlaylistThatLoads() throws Exception {
        PlaylistActivity activity = openCategory("TEST & PRACTICE");
        assertEquals("TEST & PRACTICE", activity.getSupportActionBar().getTitle());
        assertNotNull(find(activity.getWindow().getDecorView(), SearchView.class));

        // Two of the category's four IDs are in the stand-in's data; the others fail their count.
        ListView list = activity.findViewById(R.id.lvPlaylist);
        // Waiting for both counts makes sure the failed requests have also answered before the
        // toast text is checked.
        waitUntil(() -> list.getAdapter().getCount() == 2 && ShadowToast.shownToastCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            // A null convertView makes each call inflate a fresh row, so the two rows do not share
            // views.
            View row = list.getAdapter().getView(i, null, list);
            ImageView thumbnail = row.findViewById(R.id.ivThumbnail);
            // The thumbnail arrives asynchronously from the server's /thumbnail/ID.png path
            // through the image loader.
            waitUntil(() -> thumbnail.getDrawable() != null);
            assertNotNull(thumbnail.getDrawable());
            rows.put(((TextView) row.findViewById(R.id.tvTitle)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvVideoCount)).getText().toString());
        }
        // Compared as a map, so the order in which the playlists arrived does not matter.
        assertEquals(Map.of("Speaking Drills", "4 Videos", "Listening Quiz", "1 Videos"), rows);

        // Leaving the screen before the playlists arrive (a playlist is opened) and coming back still lists them all.
        ActivityController<PlaylistActivity> left = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("PLAYLIST_NAME", "TRAVEL")).create().start().resume().pause().stop();
        left.restart().resume();
        waitUntil(() -> left.get().listView.getAdapter().getCount() == 2);
        assertEquals(2, left.get().listView.getAdapter().getCount());
    }

    @Test
    public void searchFiltersTheLoadedPlaylistsByTitle() throws Exception {
        PlaylistActivity unknown = openCategory("NO SUCH CATEGORY");
        // Nothing is loaded for an unknown category, so the search has nothing to filter, and the
        // test expects a toast instead.
        find(unknown.getWindow().getDecorView(), SearchView.class).setQuery("spanish", false);
        assertEquals("Data is loading! Please wait a few second!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unknown.listView.getAdapter().getCount());

        PlaylistActivity activity = openCategory("TRAVEL");
        waitUntil(() -> activity.listView.getAdapter().getCount() == 2);
        SearchView searchView = find(activity.getWindow().getDecorView(), SearchView.class);
        // A query in mixed case that still matches one title shows that the filter ignores case.
        searchView.setQuery("sPANISH", false);
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("Spanish for the Road", ((Playlist) activity.listView.getAdapter().getItem(0)).getTitle());
        // An empty query brings back every loaded playlist.
        searchView.setQuery("", false);
        assertEquals(2, activity.listView.getAdapter().getCount());
    }

    @Test
    public void tappingARowAfterASearchOpensThatPlaylist() throws Exception {
        PlaylistActivity activity = openCategory("TRAVEL");
        waitUntil(() -> activity.listView.getAdapter().getCount() == 2);
        Playlist second = (Playlist) activity.listView.getAdapter().getItem(1);
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(second.getTitle(), false);

        // Row 0 of the filtered list must open the playlist that was at row 1 before the search,
        // so the click has to go through the filtered list.
        activity.listView.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistsEnglish.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getId(), started.getStringExtra("PLAYLIST_ID"));
        assertEquals(second.getTitle(), started.getStringExtra("PLAYLIST_NAME"));
    }

    @Test
    public void playlistScreenListsTheVideosOfItsPlaylist() throws Exception {
        // This ID has three videos in the playlists.tsv that the server reads.
        Intent intent = new Intent().putExtra("PLAYLIST_ID", "PLkjyx6Il3YUZqkAN9UqsY66cvWvnIa7mF")
                .putExtra("PLAYLIST_NAME", "Spanish for the Road");
        PlaylistsEnglish activity = Robolectric.buildActivity(PlaylistsEnglish.class, intent).setup().get();
        assertEquals("Spanish for the Road", activity.getSupportActionBar().getTitle());
        waitUntil(() -> activity.videoTitles.size() == 3);
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("At the Airport", list.getAdapter().getItem(0));
        assertEquals("Asking the Way", list.getAdapter().getItem(2));

        // The same intent is reused with an ID the server answers with a 404, which leads to the
        // error toast.
        intent.putExtra("PLAYLIST_ID", "PLUNKNOWN");
        PlaylistsEnglish unknown = Robolectric.buildActivity(PlaylistsEnglish.class, intent).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unknown.videoAdapter.getCount());
    }

    @Test
    public void bannerAdIsRequestedAndFollowsTheScreen() {
        ActivityController<PlaylistActivity> controller = Robolectric.buildActivity(PlaylistActivity.class,
                new Intent().putExtra("PLAYLIST_NAME", "NO SUCH CATEGORY")).setup();
        AdView adView = controller.get().findViewById(R.id.adView);
        // The AdView used in tests only records calls, so these fields show whether
        // PlaylistActivity loaded an ad and passed on pause, resume and destroy.
        assertNotNull(adView.request);
        controller.pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        controller.pause().stop().destroy();
        assertTrue(adView.destroyed);
    }
}
