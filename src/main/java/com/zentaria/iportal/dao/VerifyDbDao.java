/*
 * Contract for reading and storing a VerifyDB record.
 */
package com.zentaria.iportal.dao;

import com.zentaria.iportal.bean.VerifyDB;

public interface VerifyDbDao {

    VerifyDB getVerifyDb();

    void setVerifyDb(VerifyDB verifyDB);
}
