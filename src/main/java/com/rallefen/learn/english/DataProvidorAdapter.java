/*
 * Adapts English and Urdu pairs to the platform's two-line list row. Rows come either from string
 * resources split by pairs, or from dictionary query results poured in by showWords, which
 * replaces everything shown. getView then writes each pair's two halves into the row's two text
 * views.
 */
package com.rallefen.learn.english;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallefen.learn.english.Dictionary.Model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists DataProvidor pairs, the English on the first line and its Urdu beneath it.
 */
public class DataProvidorAdapter extends ArrayAdapter<DataProvidor> {

    public DataProvidorAdapter(Context context, List<DataProvidor> rows) {
        // The text1 id lets the base adapter find a TextView to fill in the row; getView
        // overwrites that text anyway.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, rows);
    }

    /**
     * Turns resource items of the form "English|Urdu" into rows.
     */
    public static List<DataProvidor> pairs(String[] items) {
        List<DataProvidor> rows = new ArrayList<>();
        for (String item : items) {
            // split takes a regex, so the bar is escaped; "a|b" gives ["a", "b"], and an item with
            // no bar has no pair[1] and throws.
            String[] pair = item.split("\\|");
            rows.add(new DataProvidor(pair[0], pair[1]));
        }
        return rows;
    }

    /**
     * Replaces the rows with the dictionary's words and their meanings.
     */
    public void showWords(List<Word> words) {
        // Clearing first means an empty word list leaves no rows, so a ListView's empty view can
        // show.
        clear();
        for (Word word : words) {
            add(new DataProvidor(word.english, word.urdu));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates the row or reuses convertView and puts the item's toString in
        // text1; the next two lines then set both texts explicitly.
        View row = super.getView(position, convertView, parent);
        DataProvidor pair = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(pair.getEnglish());
        ((TextView) row.findViewById(android.R.id.text2)).setText(pair.getUrdu());
        return row;
    }
}
