/*
 * Chooses a category position, loads that position's string array through the category_words typed
 * array, and lists its "English|Urdu" items. The position is kept in category so that onResume can
 * title the action bar with the same position's name from DataAdapter.
 */
package com.rallefen.learn.english;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

/**
 * Lists the words of one category, each English with its Urdu. The category is the DataAdapter
 * position in the extra "id"; without it, WorkCategoires' "value" in the "mypre" preferences.
 */
public class DetailActivity extends AppCompatActivity {

    /**
     * DataAdapter positions of WorkCategoires' numbers: 0 animal, 1 vegetable, 2 body, 3 fruit,
     * 4 common.
     */
    static final int[] WORK_CATEGORIES = {7, 1, 2, 3, 4};
    /**
     * Set in onCreate and read in onResume, so onCreate must run first.
     */
    int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // -1 marks a missing extra, since valid positions start at 0.
        category = getIntent().getIntExtra("id", -1);
        if (category < 0) {
            // The stored value indexes WORK_CATEGORIES, so it must be 0 to 4; with no stored value
            // it is 0, which maps to position 7.
            category = WORK_CATEGORIES[getSharedPreferences("mypre", MODE_PRIVATE).getInt("value", 0)];
        }
        TypedArray categories = getResources().obtainTypedArray(R.array.category_words);
        // getResourceId returns 0 when the slot holds no resource, so every slot of category_words
        // must name a string array.
        String[] words = getResources().getStringArray(categories.getResourceId(category, 0));
        // The typed array is recycled as soon as the one id is read.
        categories.recycle();
        ListView list = findViewById(R.id.words);
        list.setAdapter(new DataProvidorAdapter(this, DataProvidorAdapter.pairs(words)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.app_name));
        actionBar.setSubtitle(new DataAdapter(this).button_myaray[category]);
    }
}
