/*
 * Three strings with no checks. The bounds are text, and "9".compareTo("10") is positive, so a
 * caller ranking scores must parse them to numbers first.
 */
package com.zentaria.iportal.bean;

/**
 * A score band of GetTestResultResult: optionId = max_score, optionName =
 * min_score, optionValue = res.
 */
public class FormSignOption {

    private String optionId;
    private String optionName;
    private String optionValue;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
