package com.zentaria.iportal.bean;

/**
 * A salary confirmation row: pro1 its id, pro4 its state ("待確認" while waiting for confirmation).
 */
public class SalaryConfirmResult {

    private String pro1;
    private String pro4;

    public String getPro1() {
        return pro1;
    }

    public String getPro4() {
        return pro4;
    }
}
