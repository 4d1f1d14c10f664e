/*
 * Holds one English word and its Urdu counterpart, set through the constructor and changeable with
 * setters.
 */
package com.rallefen.learn.english;

import android.widget.ImageButton;

public class DataProvidor {
ImageButton speak,shareword;
    public DataProvidor(String english, String urdu) {
        English = english;
        Urdu = urdu;
    }

    String English, Urdu;

    public String getEnglish() {
        return English;
    }

    public void setEnglish(String english) {
        English = english;
    }

    public String getUrdu() {
        return Urdu;
    }

    public void setUrdu(String urdu) {
        Urdu = urdu;
    }


}
