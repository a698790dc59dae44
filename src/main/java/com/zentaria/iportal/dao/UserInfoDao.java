/*
 * Stores user profile results and the VerifyDB record with LitePal's DataSupport API, which finds,
 * saves and deletes rows by model class.
 */
package com.zentaria.iportal.dao;

import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.bean.VerifyDB;

import org.litepal.crud.DataSupport;

public class UserInfoDao implements VerifyDbDao {

    public UserInfoDao() {
        super();
    }

    public UserBaseInfoResult getLastUserInfo(String attUserID) {
        // Returns the most recently stored UserBaseInfoResult row, or null when the table is
        // empty.
        return DataSupport.findLast(UserBaseInfoResult.class);
    }

    @Override
    public VerifyDB getVerifyDb() {
        return DataSupport.findFirst(VerifyDB.class);
    }

    @Override
    public void setVerifyDb(VerifyDB verifyDB) {
        verifyDB.save();
    }

    public boolean saveUserInfo(UserBaseInfoResult userResult) {
        return userResult.save();
    }
    
    public boolean replaceUserInfo(UserBaseInfoResult userResult) {
        // Every stored user row is deleted first, so at most one remains, and a failed save leaves
        // the table empty.
        DataSupport.deleteAll(UserBaseInfoResult.class);
        return userResult.save();
    }

    public boolean clearUserInfo(String mEmpNo) {
        int recycles = DataSupport.deleteAll(UserBaseInfoResult.class);
        // True only when at least one row was deleted, and an already empty table gives false.
        return recycles >= 1;
    }

}
