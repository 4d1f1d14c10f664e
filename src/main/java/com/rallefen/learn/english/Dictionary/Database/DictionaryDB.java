/*
 * Keeps the words table's reads and its one write behind the open helper. Every read goes through
 * query, which selects id, English and Urdu under a one-argument condition, sorts by English and
 * builds Word objects; bookmark writes the flag that getBookmarkedWords filters on.
 */
package com.rallefen.learn.english.Dictionary.Database;

import android.content.ContentValues;
import android.database.Cursor;

import com.rallefen.learn.english.Dictionary.Model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the words of the dictionary database and keeps their bookmarks.
 */
public class DictionaryDB {

    private final DatabaseInitializer initializer;

    public DictionaryDB(DatabaseInitializer initializer) {
        this.initializer = initializer;
    }

    /**
     * Returns the word stored under id, or null when there is none.
     */
    public Word getWordById(int id) {
        List<Word> words = query("id = ?", String.valueOf(id));
        // id is the primary key, so at most one row matches.
        return words.isEmpty() ? null : words.get(0);
    }

    /**
     * Returns the words whose English starts with prefix, ignoring case, in alphabetical order.
     */
    public List<Word> searchWords(String prefix) {
        // SQLite's LIKE ignores case for ASCII letters, so "Water" finds "water".
        return query("english LIKE ?", prefix + "%");
    }

    /**
     * Sets the flag on that id's row; an id with no row changes nothing, and nothing here clears a
     * flag.
     */
    public void bookmark(int id) {
        ContentValues values = new ContentValues();
        values.put("bookmarked", 1);
        initializer.getWritableDatabase().update("words", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public List<Word> getBookmarkedWords() {
        return query("bookmarked = ?", "1");
    }

    private List<Word> query(String selection, String argument) {
        List<Word> words = new ArrayList<>();
        // try-with-resources closes the cursor even if building a Word throws.
        try (Cursor cursor = initializer.getReadableDatabase().query("words", new String[]{"id", "english", "urdu"},
                selection, new String[]{argument}, null, null, "english")) {
            while (cursor.moveToNext()) {
                words.add(new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return words;
    }
}
