/*
 * Three independent strings (title, colour and content), each stored as given. The colour is kept
 * as text and is never parsed or checked here.
 */
package com.zentaria.iportal.bean;

/**
 * A title, colour and content line of a form to sign.
 */
public class FormSignMain {

    private String title;
    private String color;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
