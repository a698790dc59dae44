/*
 * Mutable holder for four independent strings, first through fourth, each null until set. It
 * defines no equals, hashCode or toString, so comparisons and printed output fall back to the
 * identity-based behavior of Object.
 */
package com.zentaria.iportal.bean;

/**
 * 4个字符串实体类
 */
public class StringQuad {

    private String first;
    private String second;
    private String third;
    private String fourth;

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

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

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
