/*
 * Holds one overtime-record reply in nine fields that all start null. Each setter stores its
 * argument without checks, so a caller reads back only what a parser set. Status, amount and the
 * two times stay text as sent and are never parsed into numbers or dates.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Overtime record (GetFrmOverTimeResult): orderId = IsOK, orderNo = Msg,
 * status, amount and createTime = G1..G3, payTime, remark and address =
 * PRE_G1..PRE_G3.
 */
public class OrderDetail {

    private String orderId;
    private String orderNo;
    private String status;
    /**
     * Kept as a string, so any sum or comparison needs the caller to parse it first.
     */
    private String amount;
    private String createTime;
    private String payTime;
    private String remark;
    private String address;
    /**
     * Kept by reference: setItems does not copy, and getItems returns that same list, so a change
     * made through either side shows in both.
     */
    private List<OrderItem> items;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }
}
