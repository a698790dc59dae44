/*
 * Twelve positional string slots with plain getters and setters. No slot is computed from another,
 * and each is null until set, so the order in which setters run has no effect on the result.
 */
package com.zentaria.iportal.bean;

/**
 * A stage of the arena (GetRingMainResult): value01 = type_id, value02 =
 * type_name, value03 = user_no, value04 = user_name, value05 = level, value06 =
 * head_pic_url, value07 = best_score, value08 = win_days, value09 = win_rate,
 * value10 = user_dept, value11 = game_time, value12 = challenge_win_rate.
 */
public class FormSignRecord {

    /**
     * The slots keep text exactly as set, including rates and scores. A rate such as "0.75" needs
     * Double.parseDouble before comparison, and showing it as a percentage needs a multiply by 100
     * that nothing here performs.
     */
    private String value01;
    private String value02;
    private String value03;
    private String value04;
    private String value05;
    private String value06;
    private String value07;
    /**
     * Sorting records by a text slot orders them by characters, not value: "100" sorts before "99"
     * because '1' comes before '9', so rank by parsed numbers.
     */
    private String value08;
    private String value09;
    private String value10;
    private String value11;
    private String value12;

    /**
     * Accessors are direct field reads and writes. Setting a value simply overwrites the old one,
     * and setting null clears it.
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
}
