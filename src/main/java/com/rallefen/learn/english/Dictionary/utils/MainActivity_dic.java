/*
 * Opens the dictionary database, then reruns a prefix search whenever the search box changes and
 * shows the matches in a two-line list. mWords holds the same words the adapter shows, in the same
 * order, because the adapter's rows carry no database id; a tap looks its position up in mWords
 * and bookmarks that word's id. The empty view's text switches between blank and "No word found"
 * to match whether a search was made.
 */
package com.rallefen.learn.english.Dictionary.utils;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallefen.learn.english.DataProvidor;
import com.rallefen.learn.english.DataProvidorAdapter;
import com.rallefen.learn.english.Dictionary.Database.DatabaseInitializer;
import com.rallefen.learn.english.Dictionary.Database.DictionaryDB;
import com.rallefen.learn.english.Dictionary.Model.Word;
import com.rallefen.learn.english.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary search: the words starting with the typed text are listed with their Urdu meanings,
 * and tapping one bookmarks it.
 */
public class MainActivity_dic extends AppCompatActivity {

    DictionaryDB dictionaryDB;
    /**
     * Must stay in step with the adapter's rows: search replaces both from one result, so list
     * position i is mWords.get(i).
     */
    List<Word> mWords = new ArrayList<>();
    DataProvidorAdapter mAdapter;
    TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dic);
        DatabaseInitializer initializer = new DatabaseInitializer(getBaseContext());
        // On first launch this creates and fills the table, before any search can run.
        initializer.initializeDataBase();
        dictionaryDB = new DictionaryDB(initializer);

        ListView list = findViewById(R.id.words);
        mEmpty = findViewById(R.id.empty);
        list.setEmptyView(mEmpty);
        mAdapter = new DataProvidorAdapter(this, new ArrayList<DataProvidor>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mWords, which is valid because search refreshed both lists
                // together.
                Word word = mWords.get(position);
                // Bookmarking an already bookmarked word just sets the flag to 1 again.
                dictionaryDB.bookmark(word.id);
                Toast.makeText(MainActivity_dic.this, word.english + " bookmarked", Toast.LENGTH_SHORT).show();
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; trimming makes a box of only spaces count as empty and
                // turns " moon " into "moon".
                search(s.toString().trim());
            }
        });
    }

    /**
     * Lists the words starting with text; an empty text lists none and says nothing.
     */
    void search(String text) {
        // An empty prefix would become "%" and match every word, so it is handled apart and gives
        // no rows.
        mWords = text.isEmpty() ? new ArrayList<Word>() : dictionaryDB.searchWords(text);
        mAdapter.showWords(mWords);
        // The empty view shows whenever there are no rows; with no text it stays blank rather than
        // saying nothing was found.
        mEmpty.setText(text.isEmpty() ? "" : "No word found");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle("Dictionary");
    }
}
