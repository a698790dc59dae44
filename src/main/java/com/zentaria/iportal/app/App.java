package com.zentaria.iportal.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.text.TextUtils;
import android.widget.Toast;

import com.b.a.b_2;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.activity.AtyBase;
import com.zentaria.iportal.bean.TriplePartInfo;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.lock.LockManager;
import com.zentaria.iportal.receiver.IportalBroadcastReceiver;
import com.zentaria.iportal.receiver.ReceiverEventListener;
import com.zentaria.iportal.update.CrashHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReaderApplication;
import org.litepal.LitePalApplication;

/**
 * Application object holding process-wide state: the list of live AtyBase screens, the cached
 * employee number and user info, the lock manager and the current activity. onCreate must run
 * before anything else is used, because it stores the static instance, subscribes to
 * IportalBroadcastReceiver and builds the lock manager. Broadcast callbacks are relayed to every
 * registered screen, and exitApp or finishActivities finish them all. The employee number is read
 * lazily, falling back from memory to SettingsStore and then to the last stored user info.
 */
public class App extends FBReaderApplication implements ReceiverEventListener{

	/**
	 * Screens added by registerActivity. They receive relayed events and are finished and cleared
	 * by exitApp and finishActivities.
	 */
	private List<AtyBase> activities = new LinkedList<AtyBase>();
	private UserBaseInfoResult userInfo;
	private String empNo; // 员工号
	private static App instance;
	/**
	 * When true, getUserInfo reloads from UserInfoDao on every call instead of using the cached
	 * object.
	 */
	private boolean userInfoStale=false;
	private boolean enabled=true;
	private LockManager lockManager;
	private Activity currentActivity= null;	
	private List<Integer> screenSize;
	
	private List<TriplePartInfo> items=null;
	/** Activities of this app now started (between onStart and onStop); 0 once it has left the front. */
	public int startedActivities = 0;
	
	/**
	 * Normally returns the object stored by onCreate. The method is synchronized, so concurrent
	 * first calls do not race on the check.
	 */
	public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }
	
	@Override
    public void onCreate() {
        super.onCreate();
        LitePalApplication.initialize(this);
		// With a debugger attached at start, exitApp runs. No screen is registered yet, so in
		// effect it just ends the process.
		if (Debug.isDebuggerConnected()) {
			exitApp();
		}
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        // Subscribing here routes the receiver's events into onNewsRequest and
        // onConnectivityChanged.
        IportalBroadcastReceiver.listeners.add(this);        
        instance = this;	
		registerActivityLifecycleCallbacks(new StartedActivityCounter(this));
		lockManager=new LockManager(this);
		empNo=SettingsStore.getUserId(this);	//cache empno	
		initImageLoader(this);
	}
	
	// configures and initialises the image loader
	public static void initImageLoader(Context context) {
		// ImageLoader.init must run once before any image is shown. Priority 3 is below
		// Thread.NORM_PRIORITY (5). LIFO loads the most recently requested image first. Disk files
		// are named by MD5 of the URI and the disk cache is capped at 52428800 bytes (50 × 1024 ×
		// 1024).
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		builder.threadPriority(3);
		builder.denyCacheImageMultipleSizesInMemory();
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		builder.diskCacheSize(52428800);
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoader.getInstance().init(builder.build());
	}

	public void setCurrentActivity(Activity activity){
		this.currentActivity=activity;
	}
	@Override
	public void onNewsRequest(Intent intent) {
		// Each registered screen is called in registration order, and null entries are skipped.
		for (AtyBase aty : activities) {
			if (aty != null) {
				aty.onMessageReceiverEventHandler(intent);
			}
		}
		
	}	

	@Override
	public void onConnectivityChanged(Intent intent, boolean isNetworkConnectionAvailable) {
		for (AtyBase aty : activities) {
			if (aty != null) {
				aty.onNetworkChangeEventHandler(intent, isNetworkConnectionAvailable);
			}
		}
	}
	
	public void setUserInfo(UserBaseInfoResult userInfo){
		this.userInfo=userInfo;
	}	
	public void setScreenSize(List<Integer> screenSize){
		this.screenSize = screenSize;
	}	
	public LockManager getLockManager() {
		return lockManager;
	}
	
	public void registerActivity(AtyBase aty){		
		if (activities != null) {			
			activities.add(aty);
		}
	}	

	public void unregisterActivity(AtyBase aty){
		if (activities != null && activities.size() > 0) {			
			activities.remove(aty);
		}
	}
	
	public void setItems(List<TriplePartInfo> items) {
		this.items = new ArrayList<TriplePartInfo>();
		this.items = items;
	}

	// 退出程序
	public void exitApp() {
		try {
			for (AtyBase aty : activities) {
				if (aty != null) {
					aty.finish();
				}
			}		
			activities.clear();			
			// After finishing and clearing the screens, this waits 500 ms before the finally block
			// runs.
			Thread.sleep(500);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block runs even if finishing a screen throws, so b_2.d is always called
			// with the application context and then the process is killed.
			b_2.d(getApplicationContext());
			android.os.Process.killProcess(android.os.Process.myPid());  //System Close
		}
	}
	
	// Closes all registered activities without killing the process
	public void finishActivities() {
		try {
			for (AtyBase aty : activities) {
				if (aty != null) {
					aty.finish();
				}
			}
			activities.clear();		
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public UserBaseInfoResult getUserInfo() {
		// Loads the last stored user info for empNo when nothing is cached or the stale flag is
		// set. The result can still be null.
		if (userInfo == null || userInfoStale) {
			userInfo = new UserInfoDao().getLastUserInfo(empNo);
			if (userInfo != null) { //if there are any userinfos
				return userInfo;
			}
		}
		return userInfo;		
	}
	
	public String getEmpNo(){
		// A non-empty cached value is returned without touching preferences. When the fallback
		// finds nothing, callers receive null after a toast is shown.
		if(TextUtils.isEmpty(empNo))
		{     			
			empNo=SettingsStore.getUserId(this);         			
			// If the preference is empty, the last stored user info is tried. When that restores
			// and saves the id, this call returns it; otherwise it returns null.
			if(TextUtils.isEmpty(empNo)){
				UserInfoDao ui = new UserInfoDao();
				UserBaseInfoResult ubr=ui.getLastUserInfo("");
				if(ubr!=null){
					empNo=ubr.getEmpNo();
					SettingsStore.setUserId(this, empNo);
				}else{			
					ToastUtil.showToast(this, "暫無登錄,無法使用該功能",
							Toast.LENGTH_LONG);
					return null;
				}
			}
		}
		return empNo;		
	}
	
	public void clearEmpNo(){
		// Writes an empty USER_ID and drops the cache, so the next getEmpNo goes through the whole
		// fallback again.
		if(!TextUtils.isEmpty(empNo)){
			SettingsStore.setUserId(this, "");	
			empNo=null;
		}
	}
	
	public void clearUserInfo(){
		if(this.userInfo!=null){
			this.userInfo=null;
		}
	}
	
	public void clearSession(){
		clearEmpNo();
		clearUserInfo();
	}
	
	public boolean isUserInfoStale() {
		return userInfoStale;
	}

	public List<Integer> getScreenSize(){
		return screenSize;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	public List<TriplePartInfo> getItems() {
		return items;
	}	

}
