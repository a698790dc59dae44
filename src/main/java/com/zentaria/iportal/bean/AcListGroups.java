/*
 * Holds three separate lists of StringPair values, each null until its setter is called. Each
 * getter returns the stored list itself, not a copy, so changes made through it show up in this
 * object.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * 三组字符串对列表
 */
public class AcListGroups {
    private List<StringPair> firstList;
    private List<StringPair> secondList;
    private List<StringPair> thirdList;

    public List<StringPair> getFirstList() {
        return firstList;
    }

    public void setFirstList(List<StringPair> firstList) {
        this.firstList = firstList;
    }

    public List<StringPair> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<StringPair> secondList) {
        this.secondList = secondList;
    }

    public List<StringPair> getThirdList() {
        return thirdList;
    }

    public void setThirdList(List<StringPair> thirdList) {
        this.thirdList = thirdList;
    }
}
