/*
 * Bundles eighteen positional string slots and a list of ContactCard rows. Each slot is read and
 * written on its own and none is derived from another. The list is kept by reference.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Leave balances and records (GetLeaveInfoResult): value01 = IsOK, value02 =
 * Msg, value03..value18 the hours and days, rows the leave records.
 */
public class FormSignFullInfo {

    /**
     * value01 and value02 stand apart from the other slots only by position. Nothing here checks
     * them before the remaining slots are read, so that decision rests with the caller.
     */
    private String value01;
    private String value02;
    /**
     * value03 through value18 are text even where they hold hours or days, so totals need parsing.
     * For example, "7.5" and "0.5" add to 8.0 only after Double.parseDouble, while plain string
     * concatenation gives "7.50.5".
     */
    private String value03;
    private String value04;
    private String value05;
    private String value06;
    private String value07;
    private String value08;
    private String value09;
    private String value10;
    private String value11;
    private String value12;
    private String value13;
    private String value14;
    private String value15;
    private String value16;
    private String value17;
    private String value18;
    /**
     * Null until setRows runs. getRows returns that same list, so adding to it changes what this
     * object holds.
     */
    private List<ContactCard> rows;

    /**
     * The getter and setter pairs below are direct field reads and writes with no side effects, so
     * the order in which they are called does not change the stored values.
     */
    public String getValue01() {
        return value01;
    }

    public void setValue01(String value01) {
        this.value01 = value01;
    }

    public String getValue02() {
        return value02;
    }

    public void setValue02(String value02) {
        this.value02 = value02;
    }

    public String getValue03() {
        return value03;
    }

    public void setValue03(String value03) {
        this.value03 = value03;
    }

    public String getValue04() {
        return value04;
    }

    public void setValue04(String value04) {
        this.value04 = value04;
    }

    public String getValue05() {
        return value05;
    }

    public void setValue05(String value05) {
        this.value05 = value05;
    }

    public String getValue06() {
        return value06;
    }

    public void setValue06(String value06) {
        this.value06 = value06;
    }

    public String getValue07() {
        return value07;
    }

    public void setValue07(String value07) {
        this.value07 = value07;
    }

    public String getValue08() {
        return value08;
    }

    public void setValue08(String value08) {
        this.value08 = value08;
    }

    public String getValue09() {
        return value09;
    }

    public void setValue09(String value09) {
        this.value09 = value09;
    }

    public String getValue10() {
        return value10;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public String getValue11() {
        return value11;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public String getValue12() {
        return value12;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public String getValue13() {
        return value13;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public String getValue14() {
        return value14;
    }

    public void setValue14(String value14) {
        this.value14 = value14;
    }

    public String getValue15() {
        return value15;
    }

    public void setValue15(String value15) {
        this.value15 = value15;
    }

    public String getValue16() {
        return value16;
    }

    public void setValue16(String value16) {
        this.value16 = value16;
    }

    public String getValue17() {
        return value17;
    }

    public void setValue17(String value17) {
        this.value17 = value17;
    }

    public String getValue18() {
        return value18;
    }

    public void setValue18(String value18) {
        this.value18 = value18;
    }

    /**
     * A null list and an empty list are different states here. The field is never initialised to
     * an empty list, so a caller iterating rows must check for null first.
     */
    public List<ContactCard> getRows() {
        return rows;
    }

    public void setRows(List<ContactCard> rows) {
        this.rows = rows;
    }
}
