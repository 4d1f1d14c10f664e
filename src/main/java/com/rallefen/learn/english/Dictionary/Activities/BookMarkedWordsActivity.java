/*
 * Opens the dictionary database, sets up an empty two-line list with an empty-view message, and
 * refills it from the bookmarked rows in onResume. Because the read happens on every resume rather
 * than once in onCreate, words bookmarked on the search screen appear when the user comes back
 * here.
 */
package com.rallefen.learn.english.Dictionary.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.rallefen.learn.english.DataProvidor;
import com.rallefen.learn.english.DataProvidorAdapter;
import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.R;

import java.util.ArrayList;

/**
 * Lists the bookmarked words with their meanings, read again each time the screen comes to the
 * front.
 */
public class BookMarkedWordsActivity extends AppCompatActivity {

    DictionaryDB dictionaryDB;
    DataProvidorAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        DatabaseInitializer initializer = new DatabaseInitializer(getBaseContext());
        // On first launch this creates and loads the words table, before any query runs.
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);

        ListView list = findViewById(R.id.words);
        TextView empty = findViewById(R.id.empty);
        empty.setText("No bookmarked words yet");
        // The ListView shows this text whenever the adapter has no rows, that is while nothing is
        // bookmarked.
        list.setEmptyView(empty);
        mAdapter = new DataProvidorAdapter(this, new ArrayList<DataProvidor>());
        list.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Bookmarked Words");
        // showWords clears before adding, so repeated resumes never duplicate rows; rows arrive in
        // English alphabetical order from the query.
        mAdapter.showWords(dictionaryDB.getBookmarkedWords());
    }
}
