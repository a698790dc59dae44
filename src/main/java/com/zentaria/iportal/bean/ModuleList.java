package com.zentaria.iportal.bean;

import java.util.List;

/**
 * Activity log (GetActivityLogResult): status, message and the records.
 */
public class ModuleList {

    private String isOk;
    private String msg;
    private List<NinePartInfo> modules;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<NinePartInfo> getModules() {
        return modules;
    }

    public void setModules(List<NinePartInfo> modules) {
        this.modules = modules;
    }

    /**
     * Same field as getIsOk(); SeckillRecordLoadTask2 reads it under this name.
     */
    public String getStatus() {
        return isOk;
    }

    /**
     * Same field as getMsg().
     */
    public String getMessage() {
        return msg;
    }
}
