package com.telvinix.warmtimedido.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvinix.warmtimedido.DidoApp;

/**
 * Stores login state, user id and WeChat tokens in the private "DIDO" SharedPreferences file.
 * getInstance builds one synchronized shared instance on the application context, and one editor
 * is reused for every write. Writes use apply, so they are saved asynchronously, and getters
 * return an empty string or 0 when nothing is stored.
 */
public class ShareUtil {
	private static final String FILE_NAME = "DIDO";

	private Context mContext = null;

	private final SharedPreferences shared;
	private final SharedPreferences.Editor editor;
	/**
	 * Public constructor aside, getInstance hands out the shared instance created on first use.
	 */
	public static ShareUtil mInstance = null;

	public ShareUtil(Context mContext) {
		this.mContext = mContext;
		shared = mContext.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		editor = shared.edit();
	}

	public static synchronized ShareUtil getInstance() {
		if (mInstance == null) {
			mInstance = new ShareUtil(DidoApp.getApplication());
		}
		return mInstance;
	}



	public void setWXAccessToken(String token){
		editor.putString("WXaccessToken",token).apply();
	}

	public String getWXAccessToken(){
		return shared.getString("WXaccessToken","");
	}

	public void setWXRefreshToken(String token){
		editor.putString("WXrefreshToken",token).apply();
	}

	public String getWXRefreshToken(){
		return shared.getString("WXrefreshToken","");
	}


	public void setOpenID(String token){
		editor.putString("OpenID",token).apply();
	}

	public String getOpenID(){
		return shared.getString("OpenID","");
	}



	/**
	 * 是否已登录
	 */
	public void setIsLogin(int i){
		editor.putInt("isLogin",i).apply();
	}

	/**
	 * The flag is stored as an int, so any non-zero value counts as logged in.
	 */
	public boolean getisLogin(){
		int i=shared.getInt("isLogin",0);
		return i==0?false:true;
	}

	/**
	 * 用户ID
	 */
	public void setUserID(Long UserID){
		// A null argument throws on unboxing, because putLong takes a primitive.
		editor.putLong("user_id",UserID).apply();
	}

	public long getUserID(){
		return shared.getLong("user_id",0);
	}
}
