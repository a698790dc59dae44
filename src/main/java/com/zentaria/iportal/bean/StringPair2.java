/*
 * Holds two strings, a news count and a module id, stored and returned as given.
 */
package com.zentaria.iportal.bean;

import java.io.Serializable;

/**
 * News count (first) and module id (second) of GetAPPNewsResult.
 */
public class StringPair2 implements Serializable {

    /**
     * A fixed version id keeps serialized copies compatible for as long as the class's fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
