/*
 * Holds one test-menu entry that TestAdapter shows; its colour goes straight to Color.parseColor,
 * so it must be in a form that accepts.
 */
package com.rallefen.learn.english.Dictionary.Model;

/**
 * One card of the test menu: its title and its colour in "#RRGGBB" form.
 */
public class DataProvider {
    private String title;
    private String color;

    public DataProvider(String title, String color) {
        this.title = title;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
