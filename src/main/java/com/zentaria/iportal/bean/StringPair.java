/*
 * Mutable holder for two strings that does not override equals or hashCode, so two instances with
 * equal text are still distinct objects.
 */
package com.zentaria.iportal.bean;

/**
 * 2个字符串实体类
 */
public class StringPair {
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
