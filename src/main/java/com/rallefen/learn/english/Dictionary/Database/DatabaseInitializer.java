/*
 * Wraps SQLiteOpenHelper around dictionary.db at version 1. The first open runs onCreate, which
 * makes the words table and inserts one row per line of the asset file with a counting id,
 * bookmarked defaulting to 0. Screens call initializeDataBase before building DictionaryDB so the
 * load happens up front.
 */
package com.rallefen.learn.english.Dictionary.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the dictionary database. On first use it creates the words table and loads it from the
 * assets file words.txt, one "english TAB urdu" line a word, the first line getting id 0.
 */
public class DatabaseInitializer extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "dictionary.db";
    private static final String WORDS_FILE = "words.txt";
    private final Context context;

    public DatabaseInitializer(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Makes sure the database exists and holds the words.
     */
    public void initializeDataBase() {
        // Opening for writing runs onCreate when the file is new; later calls only open it.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY, english TEXT NOT NULL,"
                + " urdu TEXT NOT NULL, bookmarked INTEGER NOT NULL DEFAULT 0)");
        // One compiled statement is rebound for each line instead of building SQL text.
        SQLiteStatement insert = db.compileStatement("INSERT INTO words (id, english, urdu) VALUES (?, ?, ?)");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(WORDS_FILE), StandardCharsets.UTF_8))) {
            int id = 0;
            // id grows after each line, so the third line gets id 2 and ids run from 0 with no
            // gaps.
            for (String line; (line = reader.readLine()) != null; id++) {
                // Each line needs a tab; a line without one has no word[1] and throws.
                String[] word = line.split("\t");
                insert.bindLong(1, id);
                insert.bindString(2, word[0]);
                insert.bindString(3, word[1]);
                insert.executeInsert();
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction, so throwing here rolls back the
            // table and the next open tries the whole load again.
            throw new IllegalStateException("Cannot read " + WORDS_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
