/*
 * Keeps global constants: string keys, a refresh interval, status codes and two static maps that
 * are shared across the process.
 */
package com.galvirix.myutilslibrary.common;

import java.util.HashMap;

public class MyConfig {
    /**
     * 全局配置
     */
    public static String LOG_ID="Supervise";
    public static String TOKEN="token";
    public static String EXPIRE="expire";

    public static final int REFRESH_TIME = 10;

    public static String APK_VERSIONCODE="apk_versioncode";
    public static String APK_VERSIONNAME="apk_versionname";
    public static String APK_DESCRIPTION="apk_description";
    public static String APK_URL="apk_url";


    /**
     * These are public, static and mutable, so every caller shares the same map instances.
     */
    public static HashMap<Integer, Boolean> BQmap_input =new HashMap<>();
    public static HashMap<Integer, Boolean> BQmap =new HashMap<>();

    /**
     * 401 is the HTTP Unauthorized status code.
     */
    public static final int WEISHOUQUAN = 401;
    public static final int TOKEN_INVALID = 10021;

    public static final String START_LAUNCH_ACTION = "start_launch_action";
    /**
     * The two status values differ so that a normal start can be told apart from a forced-kill
     * state.
     */
    public static final int STATUS_NORMAL = 9998;
    public static final int STATUS_FORCE_KILLED = 9999;



}
