/*
 * Listener that receives one DataSupportHolder record each time one arrives.
 */
package com.zentaria.iportal.dao;

import com.zentaria.iportal.bean.DataSupportHolder;

public interface ResultCallback {
    void onRecordReceived(DataSupportHolder holder);
}
