/*
 * Holds app-wide settings: a debug switch, a mutable launch counter, local folder paths and the
 * icon font path.
 */
package com.altevia.global;

import java.io.File;

/**
 * 系统常量设定
 */
public class AppConstants {

	public static final boolean DEBUG = false;

	/**
	 * App启动次数,用于控制引导页
	 */
	public static int launchCount = 0;

	/**
	 * 本地存储文件路径
	 */
	public static final String APP_FOLDER_NAME = "Half";
	/**
	 * Each path is separator, Half, then the subfolder; with the Unix separator FILE_DIR becomes
	 * /Half/file/.
	 */
	public static final String FILE_DIR=File.separator + APP_FOLDER_NAME + "/file/";
	public static final String IMAGE_DIR=File.separator + APP_FOLDER_NAME + "/image/";
	public static final String DATABASE_DIR=File.separator+ APP_FOLDER_NAME + "/database/";


	/**
	 * IconFont字体
	 */
    public final static String ICON_FONT_PATH = "iconfont/iconfont.ttf";// 字体路径

}
