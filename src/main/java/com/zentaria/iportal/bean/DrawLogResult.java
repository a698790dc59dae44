package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Lucky draw records (GetDrawLogResult).
 */
public class DrawLogResult {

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
}
