/*
 * Holds a public static array of two log endpoint address strings for other code to read.
 */
package com.syrorel.ilauncher;

public class UmengLogUrls {
	public static final String[] urls = {"http://alog.umeng.com/app_logs", "http://alog.umeng.co/app_logs"};
}
