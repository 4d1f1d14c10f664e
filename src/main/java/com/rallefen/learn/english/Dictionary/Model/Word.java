/*
 * Holds one words row; id is what bookmark uses, while list screens show only english and urdu.
 */
package com.rallefen.learn.english.Dictionary.Model;

/**
 * One dictionary entry: its id in the database, the English word and its Urdu meaning.
 */
public class Word {
    public int id;
    public String english;
    public String urdu;

    public Word(int id, String english, String urdu) {
        this.id = id;
        this.english = english;
        this.urdu = urdu;
    }
}
