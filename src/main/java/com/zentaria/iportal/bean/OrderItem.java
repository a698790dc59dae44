/*
 * Holds one overtime entry as seven text fields under the names listed above. Each is set and read
 * back unchanged with no checks, and a field not set stays null.
 */
package com.zentaria.iportal.bean;

/**
 * An overtime entry: quantity = END_TIME, name = OT_HOURS, price = OT_REASON,
 * unit = OT_STATUS, id = OT_TYPE, code = START_TIME, total = SALARY_FLAG.
 */
public class OrderItem {

    private String quantity;
    /**
     * OT_HOURS arrives here as text, so summing hours means parsing each entry's value first.
     */
    private String name;
    private String price;
    private String unit;
    private String id;
    private String code;
    /**
     * SALARY_FLAG is kept as the raw string sent and is not mapped to a boolean.
     */
    private String total;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
