/*
 * Holds one right as six positional strings, each set and returned unchanged; a part not set stays
 * null.
 */
package com.zentaria.iportal.bean;

/**
 * A right of GetMyRightResult: part1 = Name, part2 = Special, part3 =
 * StarLevel, part4 = Address, part5 = Right, part6 = PicURL.
 */
public class SixPartInfo {

    private String part1;
    private String part2;
    /**
     * StarLevel is kept as text, so ranking by it or drawing stars needs the caller to parse it.
     */
    private String part3;
    private String part4;
    private String part5;
    /**
     * PicURL stays a plain string; nothing here checks that it is a well-formed address.
     */
    private String part6;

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
}
