/*
 * Logs the user out by resetting the lock manager, clearing the cached session and stored user
 * info, wiping every preference, clearing AppConstants and finally finishing all registered
 * screens.
 */
package com.zentaria.iportal.app;

import android.content.Context;

import com.zentaria.iportal.dao.UserInfoDao;

public class LogoutHelper {

	private Context context; 
	private App app; 
	
	public LogoutHelper(Context context, App app){
		this.context=context;
		this.app=app;
	}
	
	/**
	 * Clears session data and finishes all activities on logout
	 */
	public void logout(){
    	app.getLockManager().reset();
    	app.clearSession();
		final UserInfoDao userInfoDao=new UserInfoDao();
		userInfoDao.clearUserInfo(""); 
		SettingsStore.clearPreferences(context);  
		AppConstants.clear();
		app.finishActivities();
	}
	
}
