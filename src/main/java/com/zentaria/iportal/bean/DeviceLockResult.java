package com.zentaria.iportal.bean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Locked devices (GetDeviceLockCOMResult): status, message and one row per
 * device.
 */
public class DeviceLockResult {

    private String isOk;
    private String msg;
    private ArrayList<HashMap<String, Object>> deviceInfos;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDeviceInfos(ArrayList<HashMap<String, Object>> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    /**
     * The device rows as set by setDeviceInfos, read by DeviceLockRunnable under this name.
     */
    public ArrayList<HashMap<String, Object>> getDataList() {
        return deviceInfos;
    }
}
