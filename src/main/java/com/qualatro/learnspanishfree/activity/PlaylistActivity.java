/*
 * Shows the YouTube playlists of one learning category, chosen by the "PLAYLIST_NAME" extra of the
 * launching intent, in a searchable list. setupList maps that name to a hard-coded list of
 * playlist ids and binds the adapter. fetchPlaylistDetails then sends, for each id, a count
 * request to the YouTube Data API; on success it sends a details request for the title and
 * thumbnail. Each completed pair becomes a Playlist appended to the shared playlists list. The
 * adapter always shows that list filtered by the current search query, and tapping a row opens
 * PlaylistsEnglish for that playlist. Lifecycle callbacks pause, resume and destroy the banner ad,
 * and stop and restart both request queues.
 */
package com.qualatro.learnspanishfree.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.qualatro.learnspanishfree.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.android.volley.toolbox.JsonObjectRequest;
import android.support.v4.view.MenuItemCompat;
import unnamed.Playlist;
import unnamed.PlaylistAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

public class PlaylistActivity extends AppCompatActivity {

    /**
     * Receives only the count requests; both queues are created in onCreate before any request is
     * sent, and are stopped and started together with the activity.
     */
    RequestQueue itemCountQueue;
    /**
     * Receives only the details requests, each queued from inside a successful count response.
     */
    RequestQueue detailQueue;
    /**
     * Ids of the chosen category, in request order; it stays the empty list from the constructor
     * until setupList replaces it.
     */
    ArrayList<String> playlistIds;
    /**
     * Full, unfiltered set of loaded playlists, appended in the order the details responses
     * arrive, which need not match the order of playlistIds.
     */
    ArrayList<Playlist> playlists;
    String videoCountText;
    ListView listView;
    PlaylistAdapter playlistAdapter;
    /**
     * Set to true by the first successful details response and never reset; until then the search
     * listener ignores queries.
     */
    private boolean playlistsLoaded;
    /**
     * Base of every request URL; the system property "youtube.api.url" overrides it, and the paths
     * "/playlistItems" and "/playlists" are appended to it.
     */
    String apiUrl = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3");
    /**
     * Sent as the "key" query parameter of both request kinds.
     */
    String apiKey = "YOUR_YOUTUBE_API_KEY";
    /**
     * Query last applied while loaded; the initial empty string matches every title, because
     * indexOf("") returns 0.
     */
    String searchQuery = "";
    SearchView.OnQueryTextListener queryListener;

    AdView adView;


    AdapterView.OnItemClickListener itemClickListener;



    /**
     * The listeners are built here and attached later: the click listener in setupList, the query
     * listener in onCreateOptionsMenu.
     */
    public PlaylistActivity(){
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the Playlist behind the tapped row from the adapter and passes its id and
                // title as extras, so PlaylistsEnglish can load that playlist and label it.
                Intent intent = new Intent(PlaylistActivity.this,PlaylistsEnglish.class);
                intent.putExtra("PLAYLIST_ID",((Playlist) parent.getItemAtPosition(position)).getId());
                intent.putExtra("PLAYLIST_NAME",((Playlist) parent.getItemAtPosition(position)).getTitle());
                startActivity(intent);
            }
        };
        playlists = new ArrayList<>();
        playlistIds = new ArrayList<>();
        playlistsLoaded = false;
        queryListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already runs on every keystroke, so submit does nothing extra, and
                // returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters only once data exists; until then neither the adapter nor searchQuery
                // changes.
                if (playlistsLoaded) {
                    searchQuery = query;
                    ArrayList<Playlist> matchingPlaylists = filterPlaylists(playlists, query);
                    // The adapter is given the filtered subset; playlists itself is never changed,
                    // so later queries always filter the full set, and playlists that arrive later
                    // are filtered by the same query.
                    playlistAdapter.setPlaylists(matchingPlaylists);
                    playlistAdapter.notifyDataSetChanged();
                } else {
                    // The query typed here is not stored, so playlists that arrive later are
                    // filtered by the previous searchQuery, which is "" if nothing was typed after
                    // loading.
                    Toast.makeText(PlaylistActivity.this, "Data is loading! Please wait a few second!", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        };
    }

    /**
     * Each category method builds a new list on every call, and the order of the ids is the order
     * of the requests; some ids appear in more than one category.
     */
    private ArrayList<String> idiomsPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLBkG4brk7vlV-chIu-3trkN5fBxFaWqAR");
        return list;
    }

    private ArrayList<String> skillSpanishPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLMfZAEr7-27w90rpzz3nAV5IE7JIbkyp7");
        list.add("PL_bC0YvGkS4SQQ2u3SseCYsq2_3y0tWlL");
        list.add("PL_bC0YvGkS4Rw_PP8-fCGY-H0EzX3U6aT");
        list.add("PL_bC0YvGkS4QHOZSP3SBwPAt6A91MHtWH");
        list.add("PL_bC0YvGkS4Svpvjvpu7U-3stjplGJMR-");
        list.add("PLUWfP7YkRa4IA4xz6xMgezyyaslL1XX63");
        return list;
    }

    private ArrayList<String> topPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PL_bC0YvGkS4RaxsSdkQXD6UghIJ86v0op");
        list.add("PL_safLpp3v936K_JfYtGBjNfUf-T4uqc0");
        list.add("PL64rO-I3_yDVjLlYfquGftjkiCGOzvH4K");
        list.add("PLiFB-yYuG2hhKb6K8Nc7w6aCYuAnS9SlX");
        list.add("PL6Hvozbgsbx7wW2JHehernnEmJklnvVlc");
        list.add("PL6Hvozbgsbx6xgxHBY35bHHEEn7hYpa44");
        list.add("PL6Hvozbgsbx7Lr28L1W_2gvXDp1OG1Qm-");
        list.add("PL6Hvozbgsbx4Riw3mrYMFOwWszrqyrERO");
        list.add("PLCqYLOhkItT88_GnQNg8zJCo3IRtNjpEd");
        list.add("PLY0FTmYTpkHPXCGI6CA-SaIkBCMhdE6H5");
        list.add("PLA76EEE152731330B");
        list.add("PLAQCqblm3A3fcAUU3OZK6g2LmivU2l6-d");
        list.add("PLF95B777AF26D99E4");
        return list;
    }

    private ArrayList<String> tipSpanishPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLUWfP7YkRa4LKIsukuMwU4_GvcTM8NmmI");
        return list;
    }

    /**
     * Returns a new list of the playlists whose title contains the query, ignoring case; the input
     * list is not changed, and an empty input gives an empty result.
     */
    private ArrayList<Playlist> filterPlaylists(ArrayList<Playlist> playlists, String query) {
        ArrayList<Playlist> matchingPlaylists = new ArrayList<>();

        for (int i = 0; i < playlists.size(); i++) {
            String playlistTitle = playlists.get(i).getTitle();
            // Both sides are lowercased before the substring test, so the title "Spanish Verbs"
            // matches the query "VERB": "spanish verbs".indexOf("verb") is 8, which is greater
            // than -1.
            playlistTitle = playlistTitle.toLowerCase();
            query = query.toLowerCase();
            if (playlistTitle.indexOf(query) > -1) {
                matchingPlaylists.add(playlists.get(i));
            }
        }

        return matchingPlaylists;
    }

    /**
     * Fires all requests at once without waiting; each id yields at most one Playlist, and one
     * that fails at either step is never added or retried.
     */
    private void fetchPlaylistDetails() {
        for (int i = 0; i < playlistIds.size(); i++) {

            final String playlistId = playlistIds.get(i);
            // The fields parameter trims the response to pageInfo.totalResults, which is the only
            // value the listener reads.
            String getItemCountUrl = apiUrl + "/playlistItems?fields=pageInfo(totalResults)&part=snippet&"
                    + "playlistId=" + playlistId + "&key=" + apiKey;

            // make request
            JsonObjectRequest itemCountRequest = new JsonObjectRequest(Request.Method.GET, getItemCountUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String itemCount;
                        JSONObject pageInfo = response.getJSONObject("pageInfo");
                        // The count becomes display text, e.g. a totalResults of 12 gives "12
                        // Videos"; a response without pageInfo throws JSONException, which is
                        // caught below, and no details request is sent.
                        itemCount = pageInfo.getInt("totalResults") + " Videos";
                        videoCountText = itemCount;
                        // Each playlist keeps its own count through the local itemCount, because
                        // the field above is overwritten by every response and ends up holding
                        // whichever arrived last.
                        String getPlaylistDetailsUrl = apiUrl + "/playlists?fields=items(snippet(title,thumbnails(medium(url))))&part=snippet&" +
                                "id=" + playlistId + "&key=" + apiKey;
                        // The details request is created only inside a successful count response,
                        // so every Playlist is built with its own count already known.
                        JsonObjectRequest playlistDetailsRequest = new JsonObjectRequest(Request.Method.GET, getPlaylistDetailsUrl, null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    JSONArray items = response.getJSONArray("items");
                                    // Only the first item is read, since the id parameter names a
                                    // single playlist; an empty items array throws JSONException,
                                    // caught below, and that playlist is skipped.
                                    JSONObject snippet = items.getJSONObject(0).getJSONObject("snippet");
                                    String playlistName = snippet.getString("title");
                                    String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                                    Playlist playlist = new Playlist(playlistId, thumbnailUrl, playlistName, itemCount);
                                    // Appends to the full list, then re-filters all of it by the
                                    // current searchQuery, so a new playlist shows only if it
                                    // matches what the user last searched.
                                    playlists.add(playlist);
                                    playlistAdapter.setPlaylists(filterPlaylists(playlists, searchQuery));
                                    playlistAdapter.notifyDataSetChanged();
                                    // The first success here unlocks searching, even if other
                                    // playlists are still loading.
                                    playlistsLoaded = true;

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed details request only shows this toast; the playlist
                                // stays missing until the activity is created again.
                                Toast.makeText(PlaylistActivity.this, "Loading", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The cache is cleared right after each request is queued, so responses
                        // the queue has stored are discarded instead of kept for later loads.
                        detailQueue.add(playlistDetailsRequest);
                        detailQueue.getCache().clear();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed count request ends that playlist's chain here, before any details
                    // request is made.
                    Toast.makeText(PlaylistActivity.this, "Loading", Toast.LENGTH_SHORT).show();
                }
            });

            // add request to the queue
            itemCountQueue.add(itemCountRequest);
            itemCountQueue.getCache().clear();
        }
    }

    /**
     * Must run before fetchPlaylistDetails, which loops over the playlistIds chosen here and
     * writes to the adapter created here.
     */
    private void setupList() {
        Intent intent = getIntent();
        // Requires the launching intent to carry extras with "PLAYLIST_NAME"; the same value
        // becomes the action bar title and selects the id list.
        String playlistName = intent.getExtras().getString("PLAYLIST_NAME");
        getSupportActionBar().setTitle(playlistName);

        // A switch on a null String throws NullPointerException; a name matching no case leaves
        // playlistIds empty, so nothing is requested and search stays locked.
        switch (playlistName) {
            case "PRONUNCIATION":
                playlistIds = pronunciationPlaylists();
                break;
            case "LISTENING":
                playlistIds = listeningPlaylists();
                break;
            case "VOCABULARY":
                playlistIds = vocabularyPlaylists();
                break;
            case "GRAMMAR":
                playlistIds = grammarPlaylists();
                break;
            case "CONVERSATION":
                playlistIds = conversationPlaylists();
                break;
            case "TRAVEL":
                playlistIds = travelPlaylists();
                break;
            case "STORIES":
                playlistIds = storiesPlaylists();
                break;
            case "FUNNY":
                playlistIds = funnyPlaylists();
                break;
            case "SPEAKING":
                playlistIds = speakingPlaylists();
                break;
            case "SONG":
                playlistIds = songPlaylists();
                break;
            case "BEGINNING":
                playlistIds = beginningPlaylists();
                break;
            case "TEST & PRACTICE":
                playlistIds = testPracticePlaylists();
                break;
            case "ADVANCE SPANISH":
                playlistIds = advanceSpanishPlaylists();
                break;
            case "COURSE":
                playlistIds = coursePlaylists();
                break;
            case "IDIOMS":
                playlistIds = idiomsPlaylists();
                break;
            case "SKILL SPANISH":
                playlistIds = skillSpanishPlaylists();
                break;
            case "TOP PLAYLIST":
                playlistIds = topPlaylists();
                break;
            case "TIP LEARN SPANISH":
                playlistIds = tipSpanishPlaylists();
                break;
        }

        // The adapter starts with the playlists list itself; the first setPlaylists call swaps in
        // filtered copies.
        listView = findViewById(R.id.lvPlaylist);
        listView.setOnItemClickListener(itemClickListener);
        playlistAdapter = new PlaylistAdapter(playlists,this);
        listView.setAdapter(playlistAdapter);

    }

    private ArrayList<String> pronunciationPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLkjyx6Il3YUYu8keDy69o589xvc893QrM");
        list.add("PL_bC0YvGkS4QiswlWOcOV9kfz0ICf3NwN");
        list.add("PLCdEl60d0erpX7uYEtugIfRPnG7NONZvV");
        list.add("PL1KgSPbchp7u6Y_VAcsK7IQhy57cfcTDU");
        list.add("PLS0Z_G7-cH5ShvOnnP8osUbAYPY1444eG");
        list.add("PLWNWl_VSzbp5vITAkowBD4gD0HsMJZRq1");
        list.add("PL7WfkQgppPwIFtbZVjRGij3pHwkr_GS8W");
        list.add("PL6C0A28547DB0CBC0");
        list.add("PLH5HPfKPx5POP3PTHkM8-xLQiGfw55bVv");
        list.add("PL_safLpp3v92_8kXINWa3DtVZ2IPyUcQZ");
        list.add("PLttHo28tBwZJPLAirzneAZ_Xp2iayZXlD");
        list.add("PLMfZAEr7-27y8iYkMVNi6_aa9kGPR7NVm");
        list.add("PLG9uoQ5vCS-6I9QO6CBQxRCDcF39HWlIV");
        return list;
    }

    private ArrayList<String> vocabularyPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLC7C1D52933D70CDC");
        list.add("PL_bC0YvGkS4TsWYeAcFVzSBNJg9nPABr6");
        list.add("PL_bC0YvGkS4SL-JfHhnYe9tRR5lpTgLMm");
        list.add("PLkjyx6Il3YUYVjL1AMeQXcG-U1hZm08AR");
        list.add("PLH5HPfKPx5PPcL5q78TIBvjcw5JSYSJBK");
        list.add("PLS0Z_G7-cH5Ts7TJPTHlJe62KtvWo2aoz");
        list.add("PLF5897F0E649D427B");
        list.add("PLKcUX0UhNu4UFkdLstn4WkIowm63_Xo7O");
        list.add("PL828FCD9B5875BF8B");
        list.add("PL-XOhyf4ND7UM-yW23pdcVIHGSyptsWAL");
        list.add("PL1AGe48hU6bB0J5SdPAfd6k1-JkJ49a7D");
        list.add("PL1AGe48hU6bDTKK84KzmAS7GKeoZ0r467");
        list.add("PL26BE14FA4519EF93");
        list.add("PLiUWY83dIIldcOrZbDn1mLYdfxs8HNbZI");
        list.add("PL80Flen6gkH-fgbUhdXn5G40Vl9VXnvBm");
        list.add("PL-XOhyf4ND7WY3dMhhX5w_wWSFTWsFyGO");
        list.add("PL99F4B365D91DEC5B");
        list.add("PLhjShqHC6R2Z7sPtji2GQtOgs7u7PxQHd");
        list.add("PLAQCqblm3A3c7cywfzaLc74eq6Nb3Qobb");
        return list;
    }

    private ArrayList<String> listeningPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLttHo28tBwZJPLAirzneAZ_Xp2iayZXlD");
        list.add("PL_bC0YvGkS4TaPUuMHWi6nFD0z7lZheOW");
        list.add("PLG9uoQ5vCS-7fjsQQ-WWvw_GhAwocNTCf");
        list.add("PLx63lvUJeRolLvq3-dFtjUrQdKC3mHaLo");
        list.add("PLx63lvUJeRonYg_BNiRM-C-v1Rtv221lW");
        list.add("PLx63lvUJeRokYkl5Yhv_3ugw8FaLf_u2_");
        return list;
    }

    private ArrayList<String> grammarPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PL5429F5ED1BB769E7");
        list.add("PLBy8ONLKXWJiZpxss0hZgwZWj_IfhHChA");
        list.add("PL1KgSPbchp7uVux9wfngu4sK0UxnJTanR");
        list.add("PLG9uoQ5vCS-5inDDJ3Od3nswD2Aj7sT5S");
        list.add("PLLyKhKdhFagPF6kxDnU0K-aGptLBrQ3wh");
        list.add("PLzIlkwYKWK1XLbzNNFqnqV7NnWdGJLcqy");
        list.add("PLAQCqblm3A3clKHKuOA9FgdMdIst5foq-");
        list.add("PLS0Z_G7-cH5RDhBZqoZqRbNnvAknNep4i");
        list.add("PLKcUX0UhNu4WLCp16XNECcooTRBOcvK6G");
        list.add("PL80Flen6gkH85osPpVmubxHnUiwQvuO37");
        list.add("PLtV3QHK2cn5X-I1fEjfoljn-h3mBwbMEs");
        list.add("PLMfZAEr7-27zBIxlOUjAfnB-dHI50GRPO");
        list.add("PLdqTbVIIJjTufHE06rtkxPndsCxSN1K1M");
        list.add("PL-XOhyf4ND7XATGZ4WW4HNvLewq4MEteX");
        list.add("PL-XOhyf4ND7Vb7WPbc47_1DiZ7i6eunjI");
        return list;
    }

    private ArrayList<String> conversationPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLMtjdtVZ8yBUL1LiAoYtTGh_m7QQPUjy4");
        list.add("PLbpOlEixDGiWvADQC_OdjOmhV7mpJ0F4o");
        list.add("PLD54B33F9C25AFA27");
        list.add("PLx3IMfZewyRHcqnqvKQTSfHBqzCYKFqZl");
        list.add("PLSCvc_23M4zLkXBPR5NuW11Y5xJsij6ip");
        list.add("PLE67C5C9CDFAC1B29");
        list.add("PLZkNRM6oamNxkDtCitXoIwoO3BHmGMY6N");
        list.add("PLZkNRM6oamNzSt3Lyi3InTB_1C4z6Nd9n");
        list.add("PL6Hvozbgsbx7wW2JHehernnEmJklnvVlc");
        list.add("PL4DDB6E6514AEA299");
        list.add("PLAQCqblm3A3e4z47VNo3975bw6LMhQUMK");
        list.add("PL-XOhyf4ND7VFzvnAQQEHq6iFUpLurJlF");
        list.add("PLPD6O-TouCqSfhIBQKjDtYt_8yNmYUaB0");
        list.add("PL34C60E05C0421F0A");
        return list;
    }

    private ArrayList<String> storiesPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLZkNRM6oamNyVGUacl4L014M5qpR1LOKZ");
        list.add("PLFD6033C2F77AA5EF");
        list.add("PLPD6O-TouCqQXu4LDPOnzAUGDh7r3G7TV");
        list.add("PLCE1049BCC2C78B97");
        list.add("PLC53D071E57AF93EE");
        list.add("PL3gR8qSAwhstU_8jgn_MaPpbSjTorSd7l");
        return list;
    }

    private ArrayList<String> funnyPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLZkNRM6oamNyHvMg5mVg52ANIsCv0rIRW");
        list.add("PLUWycu8db-oQBkc614aZNW9g7-VPullFC");
        return list;
    }

    private ArrayList<String> travelPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLkjyx6Il3YUZqkAN9UqsY66cvWvnIa7mF");
        list.add("PL_bC0YvGkS4Qv3DswsEkYTJqAU93HU9cz");
        return list;
    }

    private ArrayList<String> beginningPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLSJnyH6TwvISk7YCncki7PFe9n7sCTjtM");
        list.add("PLs2SPf79Nbe5_TCFWNr5MnyTdYu7Irosf");
        list.add("PL2CCD08D7B6D06141");
        list.add("PLA5UIoabheFMtDHS3wMehIVSCE0rVy0L-");
        list.add("PL80Flen6gkH_9j4OxsDucs9mbKjl5ccvU");
        list.add("PL_bC0YvGkS4STXdgga1-BHpT-KJIQ1j_Y");
        list.add("PL_bC0YvGkS4RC2bcOEFGmuJv_kTrAupe-");
        list.add("PLtUvIcNPXN59tvN9rYITJ9TJgPJTadMEe");
        list.add("PL2Z16LCYC1nW-o2ObwII1dLhnXIssDvPj");
        list.add("PLCcteVWYyBtvNRHl-X7U73C_5edlQdZ5m");
        list.add("PLu0S6Z94Qk3LSrKLtScPdFGtr3Ez6OYbd");
        list.add("PLMfZAEr7-27wnIf1HgcAFZQ378HR3tg8Z");
        list.add("PLu62H3EFBS2C4WHN5ELmrdP_ARPy1u18D");
        list.add("PLAQCqblm3A3dkCGvI1HQ2lMCiodOHIdSQ");
        list.add("PL-XOhyf4ND7WPyqvyQZ9vOD_LAE0VFiNa");
        return list;
    }

    private ArrayList<String> songPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLZkNRM6oamNwYRg51wIWpt2wPvi9Vwr5j");
        list.add("PL0D6D49D5BCF9CBCC");
        list.add("PLRAKu2h_EjYuGYahMwpPlPCylDjr9OGJZ");
        list.add("PL-XOhyf4ND7UAzF84w_U6y6umbhf9X7mO");
        return list;
    }

    private ArrayList<String> speakingPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PL_bC0YvGkS4T0hi6LXBbzzW3lBdEzPC5j");
        list.add("PLMfZAEr7-27x2WJ1b_ecsF7XvKaPeCRhn");
        list.add("PLMfZAEr7-27ypEeD3Kr6NrhjSE81BVKTs");
        list.add("PLMfZAEr7-27zh3vEioXJs71U_iefX8GQ0");
        list.add("PLMfZAEr7-27zo-Cd8NAYedm8GqTeND_Ef");
        list.add("PLMfZAEr7-27wuBjtB2rj_SpVNX26b5HZd");
        list.add("PLMfZAEr7-27w8bVjjchxU7vYwRia2timo");
        return list;
    }

    private ArrayList<String> testPracticePlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PL_bC0YvGkS4T0hi6LXBbzzW3lBdEzPC5j");
        list.add("PLG9uoQ5vCS-4iGtlVcJ4xGclz1f6_LCAj");
        list.add("PL-XOhyf4ND7WJSfr53zrVuZf8noDf0SEd");
        list.add("PL_bC0YvGkS4T3F2Ovl8mssZV8-dmkyl9M");
        return list;
    }

    private ArrayList<String> advanceSpanishPlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLp2jeUfsPObf2pjwxiYnR8-_SxBsUebHM");
        list.add("PLKcUX0UhNu4UqiyLf_F9CU8Z7vS9UFSPL");
        list.add("PL-XOhyf4ND7WQubkhcOfc_XiTJpi9HcD1");
        list.add("PL_bC0YvGkS4QWIgCoQLqyHe7bWdA3Fedi");
        list.add("PL_bC0YvGkS4To62iUsNkSppEqiHB5jmcl");
        return list;
    }

    private ArrayList<String> coursePlaylists() {
        ArrayList<String> list = new ArrayList<>();
        list.add("PLKcUX0UhNu4XgKYZTI-bvVIzadPn-rkUQ");
        list.add("PLC839660DD95B8C93");
        list.add("PLMfZAEr7-27yk0ZAd3tqrkL4GJ52W_sSv");
        list.add("PLMfZAEr7-27wELEBZ_w-tjV1QjuFbS-RN");
        list.add("PLMfZAEr7-27y54qye_zI0dVLKii_Guuch");
        list.add("PLMfZAEr7-27wIN4WUvceTUdtWgTt_LuLi");
        list.add("PLMfZAEr7-27xpYlHqPk0sG6U2HiB0mpj_");
        list.add("PLMfZAEr7-27wVabmp5KvKc37EOR4gRfBk");
        list.add("PLPD6O-TouCqT2LnD39ANU63heQEGsUpwR");
        list.add("PL_bC0YvGkS4RFJT3LrLUfeYmjKJUenp_K");
        list.add("PLB2A4EF9FEA430D4B");
        list.add("PL9708D68C0DB58BDA");
        return list;
    }

    /**
     * Sets up the image loader singleton with memory and disk caching as the default display
     * options for every image it loads.
     */
    public void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config
                = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);

    }

    /**
     * The order matters: the layout before setupList finds the list view, and the queues are
     * created before fetchPlaylistDetails adds to them; the ad loads independently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        setupList();
        initImageLoader(this);
        itemCountQueue = Volley.newRequestQueue(this);
        detailQueue = Volley.newRequestQueue(this);
        fetchPlaylistDetails();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view is cast to the support SearchView, and typing in it drives
        // queryListener.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.mnSearch));
        searchView.setOnQueryTextListener(queryListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Each ad callback checks for null, since adView is only assigned late in onCreate.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Stopping both queues halts their dispatching, so requests still queued are not processed
     * after the activity leaves the screen; onRestart starts them again when it comes back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (itemCountQueue != null) {
            // Both checks guard against a queue that was never created.
            itemCountQueue.stop();
        }
        if (detailQueue != null) {
            detailQueue.stop();
        }
    }

    @Override
    protected void onRestart() {
        // onRestart only follows onStop, which in turn needs onCreate to have run, so both queues
        // exist here and restarting them resumes any requests still queued.
        super.onRestart();
        itemCountQueue.start();
        detailQueue.start();
    }
}
