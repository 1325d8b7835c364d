/*
 * Shows one playlist's video titles. onCreate sets the action-bar title from the PLAYLIST_NAME
 * extra and puts an empty list on screen. It then asks the playlistItems endpoint, through a
 * Volley queue, for up to 50 items of the playlist in the PLAYLIST_ID extra. The response listener
 * fills videoTitles, the list the adapter wraps, and then refreshes the adapter. An error response
 * leaves the list empty and shows a toast.
 */
package com.qualatro.learnspanishfree.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The videos of one playlist: its name as the title and the titles of its videos, from the
 * playlistItems of the same API that PlaylistActivity asks.
 */
public class PlaylistsEnglish extends AppCompatActivity {

    RequestQueue queue;
    ArrayList<String> videoTitles;
    ArrayAdapter<String> videoAdapter;
    /**
     * Read when the activity is constructed, so the youtube.api.url property has to be set before
     * the activity is built for it to take effect.
     */
    String apiUrl = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3");
    String apiKey = "YOUR_YOUTUBE_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        getSupportActionBar().setTitle(getIntent().getStringExtra("PLAYLIST_NAME"));
        videoTitles = new ArrayList<>();
        videoAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoTitles);
        listView.setAdapter(videoAdapter);

        String url = apiUrl + "/playlistItems?part=snippet&maxResults=50&playlistId="
                + getIntent().getStringExtra("PLAYLIST_ID") + "&key=" + apiKey;
        queue = Volley.newRequestQueue(this);
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray items = response.getJSONArray("items");
                    // Items are added in response order; a missing snippet or title throws, which
                    // is caught below, after the items before it have been added.
                    for (int i = 0; i < items.length(); i++) {
                        videoTitles.add(items.getJSONObject(i).getJSONObject("snippet").getString("title"));
                    }
                    videoAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failed request lands here, such as an HTTP 404 for an unknown playlist ID,
                // and the list stays empty.
                Toast.makeText(PlaylistsEnglish.this, "Loading", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
