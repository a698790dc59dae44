/*
 * Holds one activity record as ten positional strings, each stored unchanged and without checks.
 * Every part has a setter, and parts 3 to 10 are read back through getters. A part not set stays
 * null.
 */
package com.zentaria.iportal.bean;

/**
 * An activity record: part1 = ACTIVITY_ID, part2 = ACTIVITY_ITEM_ID, part3 =
 * ACTIVITY_ITEM_NAME, part4 = ACTIVITY_PIC, part5 = CONTACTS, part6 = ENROLL_TIME,
 * part7 = HOST_UNIT, part8 = PLACE, part9 = START_TIME, part10 = TITLE.
 */
public class TenPartInfo {

    /**
     * Ids arrive as text and are kept that way; no numeric check is made.
     */
    private String part1;
    private String part2;
    private String part3;
    /**
     * ACTIVITY_PIC is kept as the raw string sent; nothing checks it as a picture address.
     */
    private String part4;
    private String part5;
    /**
     * ENROLL_TIME and START_TIME (part6 and part9) stay text. Ordering records by time therefore
     * needs them parsed, since string order is correct only when every value shares one
     * fixed-width format.
     */
    private String part6;
    private String part7;
    private String part8;
    private String part9;
    private String part10;

    public void setPart1(String part1) {
        this.part1 = part1;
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

    public String getPart7() {
        return part7;
    }

    public void setPart7(String part7) {
        this.part7 = part7;
    }

    public String getPart8() {
        return part8;
    }

    public void setPart8(String part8) {
        this.part8 = part8;
    }

    public String getPart9() {
        return part9;
    }

    public void setPart9(String part9) {
        this.part9 = part9;
    }

    public String getPart10() {
        return part10;
    }

    public void setPart10(String part10) {
        this.part10 = part10;
    }
}
