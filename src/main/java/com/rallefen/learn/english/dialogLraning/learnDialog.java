/*
 * Loads the dialogues string array, splits each "English|Urdu" item into a pair and shows them in
 * the shared two-line list, keeping the array's order. Nothing here touches the dictionary
 * database.
 */
package com.rallefen.learn.english.dialogLraning;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.rallefen.learn.english.DataProvidorAdapter;
import com.rallefen.learn.english.R;

/**
 * Short everyday English dialogues, each line with its Urdu.
 */
public class learnDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        ListView list = findViewById(R.id.words);
        list.setAdapter(new DataProvidorAdapter(this,
                DataProvidorAdapter.pairs(getResources().getStringArray(R.array.dialogues))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        // Title and subtitle are set again every time the screen comes back to the front.
        actionBar.setSubtitle("Dialogues");
    }
}
