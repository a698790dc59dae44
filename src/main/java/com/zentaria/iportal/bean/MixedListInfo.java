/*
 * Holds one paged entrance guard reply: four strings for status, message and page totals, plus two
 * lists of different record types. Each list stays null until its own setter runs, and nothing
 * checks that both are filled.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Entrance guard detail (GetGuardInfoDetailResult) or exceptions
 * (GetEntranceGuardExceptionResult): part1 = IsOK, part2 = Msg, part3 = TotalPages,
 * part4 = TotalRecords.
 */
public class MixedListInfo {

    private String part1;
    private String part2;
    /**
     * The page and record totals are text. Paging code must parse them and handle null or
     * non-numeric values.
     */
    private String part3;
    private String part4;
    /**
     * The two lists hold StringQuad and TwoPartEntry records, and each keeps the exact reference
     * passed to its setter.
     */
    private List<StringQuad> firstList;
    private List<TwoPartEntry> secondList;

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getPart3() {
        return part3;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public String getPart4() {
        return part4;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }

    public List<StringQuad> getFirstList() {
        return firstList;
    }

    public void setFirstList(List<StringQuad> firstList) {
        this.firstList = firstList;
    }

    public List<TwoPartEntry> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<TwoPartEntry> secondList) {
        this.secondList = secondList;
    }
}
