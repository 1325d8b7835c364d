/*
 * Drives the same screens as AppTest in one run and prints each of them. First come MainActivity's
 * categories, then the PlaylistActivity started by the tapped category, then, if asked, the
 * PlaylistsEnglish started by the opened row. Each next activity is built from the intent the
 * previous one recorded, since Robolectric does not launch it. The run reuses AppTest's waitUntil
 * and find helpers.
 */
package com.qualatro.learnspanishfree.activity;

import static com.qualatro.learnspanishfree.activity.AppTest.find;
import static com.qualatro.learnspanishfree.activity.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Playlist;
import youtube.YouTubeStandIn;

/**
 * The start command (see README): runs the app in Robolectric against the YouTube stand-in as a
 * user would, taps -Dcategory, types -Dsearch, taps row -Dopen, and prints each screen.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        YouTubeStandIn youTube = new YouTubeStandIn();
        // Set before any activity is built, so all of them talk to this server.
        System.setProperty("youtube.api.url", youTube.url);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main);
        for (String category : main.categories) {
            System.out.println("  " + category);
        }
        // The category is matched with equals, so it must be written exactly as in the categories
        // resource.
        main.listView.performItemClick(null, Arrays.asList(main.categories).indexOf(System.getProperty("category", "TRAVEL")), 0);

        PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Done when every playlist ID has either loaded or shown a toast, as each failed ID does
        // in AppTest.
        waitUntil(() -> playlists.playlists.size() + ShadowToast.shownToastCount() >= playlists.playlistIds.size());
        if (System.getProperty("search") != null) {
            find(playlists.getWindow().getDecorView(), SearchView.class).setQuery(System.getProperty("search"), false);
        }
        show(playlists);
        for (int i = 0; i < playlists.listView.getAdapter().getCount(); i++) {
            Playlist playlist = (Playlist) playlists.listView.getAdapter().getItem(i);
            System.out.println("  " + i + ": " + playlist.getTitle() + " (" + playlist.getVideoCount() + ", thumbnail " + playlist.getThumbnailUrl() + ")");
        }

        if (System.getProperty("open") != null) {
            // The index counts rows of the list as shown, after any search.
            playlists.listView.performItemClick(null, Integer.parseInt(System.getProperty("open")), 0);
            Intent next = shadowOf(playlists).getNextStartedActivity();
            // Clears the playlist screen's toasts so the wait and show below see only those of the
            // video screen.
            ShadowToast.reset();
            PlaylistsEnglish videos = Robolectric.buildActivity(PlaylistsEnglish.class, next).setup().get();
            // Stops at the first title or error toast; all the titles come in one response, so the
            // first title means they are all there.
            waitUntil(() -> !videos.videoTitles.isEmpty() || ShadowToast.shownToastCount() > 0);
            show(videos);
            for (String title : videos.videoTitles) {
                System.out.println("  " + title);
            }
        }
        youTube.stop();
    }

    static void show(AppCompatActivity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getSupportActionBar().getTitle());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
