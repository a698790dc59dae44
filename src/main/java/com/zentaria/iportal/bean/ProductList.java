package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Lucky draw records (GetDrawLogResult).
 */
public class ProductList {

    private List<ProductAttribute> logs;
    private String isOk;
    private String msg;

    public void setLogs(List<ProductAttribute> logs) {
        this.logs = logs;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * PrizeQueryTask reads the status (IsOK) as name, the message (Msg) as code and
     * the records as items.
     */
    public String getName() {
        return isOk;
    }
    public String getCode() {
        return msg;
    }
    public List<ProductAttribute> getItems() {
        return logs;
    }
}
