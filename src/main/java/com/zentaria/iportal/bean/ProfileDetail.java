/*
 * Holds a sign-in info reply as seven strings and a list of detail items. Every setter stores its
 * argument unchecked and every getter returns it unchanged, so a field not set reads null. Rank,
 * sign state and money stay text as sent, so a caller compares or parses them itself.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Sign-in info (GetInitInfoResult): name = IsOK, phone = Msg, email = CUR_RANK,
 * department = IS_SIGN, position = NAME_PIC_URL, address = LEVEL_PIC_URL,
 * remark = VALID_MONEY.
 */
public class ProfileDetail {

    private String name;
    private String phone;
    private String email;
    private String department;
    private String position;
    private String address;
    /**
     * VALID_MONEY is held as text; turning it into a number is left to the reader.
     */
    private String remark;
    /**
     * Kept by reference: setItems does not copy, so the list passed in and the list returned are
     * the same object.
     */
    private List<DetailItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<DetailItem> getItems() {
        return items;
    }

    public void setItems(List<DetailItem> items) {
        this.items = items;
    }
}
