/*
 * Mutable holder for three strings, the element type of the items in SectionRows. It defines no
 * equals or hashCode, so two instances with equal text compare unequal.
 */
package com.zentaria.iportal.bean;

/**
 * 3个字符串实体类
 */
public class TripleString {

    private String first;
    private String second;
    private String third;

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
