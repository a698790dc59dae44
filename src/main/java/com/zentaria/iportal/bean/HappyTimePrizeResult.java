/*
 * Holds one entry of a user's prize list as four strings, set and read through plain accessors
 * with no conversion.
 */
package com.zentaria.iportal.bean;

/**
 * A prize: prizeType = award_desc, prizeAmount = award_num, prizeDetails =
 * award_type, prizeTime = award_time.
 */
public class HappyTimePrizeResult {

    private String prizeType;
    /**
     * The amount stays as the reply's text, and nothing here parses it as a number. A caller that
     * needs a number must handle null, empty or non-numeric values.
     */
    private String prizeAmount;
    private String prizeDetails;
    private String prizeTime;

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(String prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public String getPrizeDetails() {
        return prizeDetails;
    }

    public void setPrizeDetails(String prizeDetails) {
        this.prizeDetails = prizeDetails;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(String prizeTime) {
        this.prizeTime = prizeTime;
    }
}
