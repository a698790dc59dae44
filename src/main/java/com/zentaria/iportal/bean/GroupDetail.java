/*
 * Holds one card attendance reply: six string values and the list of card records, set by the
 * parser and read back through getters. No field is checked or derived here, and each part stays
 * null until its setter runs.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Card attendance (GetFrmCardAttendResult): part1 = IsOK, part2 = Msg, part3 =
 * RESULT_FLAG, part4 = Attend_Result, part5 = HWT_CODE, part6 = HWT_DETAIL, items
 * the card records.
 */
public class GroupDetail {

    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;
    private String part6;
    /**
     * Keeps the very list passed to setItems, not a copy, so later changes to that list show
     * through getItems; it is null until set.
     */
    private List<GroupItem> items;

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

    public String getPart5() {
        return part5;
    }

    public void setPart5(String part5) {
        this.part5 = part5;
    }

    public String getPart6() {
        return part6;
    }

    public void setPart6(String part6) {
        this.part6 = part6;
    }

    public List<GroupItem> getItems() {
        return items;
    }

    public void setItems(List<GroupItem> items) {
        this.items = items;
    }
}
