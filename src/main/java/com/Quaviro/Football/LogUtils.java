package com.Quaviro.Football;

import android.util.Log;

/**
 * @ClassName: LogUtils
 * @Description: Print log util
 * 
 */
public class LogUtils {
	/**
	 * Both log at warning level, under separate tags that can be filtered independently.
	 */
	public static void out(String message){
		Log.w("doodle", message);
	}
	public static void purchase(String message){
		Log.w("purchase", message);
	}
}
