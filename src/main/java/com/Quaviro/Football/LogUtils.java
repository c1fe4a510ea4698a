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
	public static void out(String string){
		Log.w("doodle", string);
	}
	public static void purchase(String string){
		Log.w("purchase", string);
	}
}
