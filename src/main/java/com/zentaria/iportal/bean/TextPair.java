/*
 * Same shape as StringPair but a separate type, so neither can stand in for the other.
 */
package com.zentaria.iportal.bean;

/**
 * 键值对
 */
public class TextPair {
    private String first;
    private String second;

    public String getFirst() { return first; }

    public void setFirst(String first) { this.first = first; }

    public String getSecond() { return second; }

    public void setSecond(String second) { this.second = second; }

}
