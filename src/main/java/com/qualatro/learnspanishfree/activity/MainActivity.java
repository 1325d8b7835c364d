/*
 * Builds the launcher list in code, with no layout file: a ListView over the categories
 * string-array resource, whose click listener starts PlaylistActivity. The categories array and
 * the list are kept in fields so that the listener can reach them after onCreate, and so can
 * StartApp in the same package.
 */
package com.qualatro.learnspanishfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qualatro.learnspanishfree.R;

/**
 * The launcher screen: the categories that PlaylistActivity knows; tapping one opens it with that
 * name as "PLAYLIST_NAME".
 */
public class MainActivity extends AppCompatActivity {

    String[] categories;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categories = getResources().getStringArray(R.array.categories);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, PlaylistActivity.class);
                // position indexes the same array the adapter shows, so the row tapped and the
                // name sent always agree.
                intent.putExtra("PLAYLIST_NAME", categories[position]);
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
