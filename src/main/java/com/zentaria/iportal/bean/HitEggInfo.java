/*
 * Holds the six string values of the golden egg start reply. Each value is written through a
 * setter and read back through the matching getter with no conversion or checks.
 */
package com.zentaria.iportal.bean;

/**
 * Golden egg start (GetKingEggInitResult): value01 = IsOK, value02 = titlepic,
 * value03 = regulardesc, value04 = resttimes, value05 = Msg, value06 = actid.
 */
public class HitEggInfo {

    /**
     * Each value starts null until its setter runs.
     */
    private String value01;
    private String value02;
    private String value03;
    /**
     * The rest count is kept as text. A caller that needs a number must parse it and deal with
     * null or non-numeric values.
     */
    private String value04;
    private String value05;
    private String value06;

    public void setValue01(String value01) {
        this.value01 = value01;
    }

    public void setValue02(String value02) {
        this.value02 = value02;
    }

    public void setValue03(String value03) {
        this.value03 = value03;
    }

    public void setValue04(String value04) {
        this.value04 = value04;
    }

    public void setValue05(String value05) {
        this.value05 = value05;
    }

    public void setValue06(String value06) {
        this.value06 = value06;
    }
    public String getValue01() {
        return value01;
    }
    public String getValue02() {
        return value02;
    }
    public String getValue03() {
        return value03;
    }
    public String getValue04() {
        return value04;
    }
    public String getValue05() {
        return value05;
    }
    public String getValue06() {
        return value06;
    }
}
