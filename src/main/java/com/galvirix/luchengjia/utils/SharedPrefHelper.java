/*
 * Persists app-wide flags and two comma-separated history strings in one private SharedPreferences
 * file. Callers go through getInstance(), whose constructor binds the preferences handle through
 * MyApplication.softApplication, so that application object must exist before the first call.
 * Every setter writes with commit(), which blocks until the value is saved. The two history
 * readers split their stored string and return at most the last ten entries, newest first.
 */
package com.galvirix.luchengjia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvirix.luchengjia.common.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefHelper {
    private static SharedPrefHelper sharedPrefHelper = null;
    // 文件名
    private static final String SP_FILE_NAME = "APPLICATION_SP";

    private static final String SELECT_INFO = "SELECT_INFO";//选取历史记录

    private static final String SELECT_ORDER_INFO = "SELECT_ORDER_INFO";//选取历史记录


    private static final String IS_FIRST_IN="isFirstIn";//是不是第一次进入APP
    private static final String IS_LOGIN="isLogin";//是不是已经登录过
    private static final String IS_AGREEMENT="isAgreement";//是否同意协议
    private static final String IS_FIRST_IN_DY=  "isFirstInDY";//第一次进入对金属款是否全选
    private static final String IS_FIRST_LOGIN=  "isFirstLogin";//是不是第一次登录
    private static final String IS_SHOW_PWD=  "isShowPwd";//是否显示密码



    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SharedPrefHelper getInstance() {
        if (sharedPrefHelper == null) {
            sharedPrefHelper = new SharedPrefHelper();
        }
        return sharedPrefHelper;
    }



    /**
     * Static but assigned in the public constructor, so every new SharedPrefHelper reopens the
     * same file and replaces this handle for all instances.
     */
    private static SharedPreferences sharedPreferences;




    public SharedPrefHelper() {
        sharedPreferences=MyApplication.softApplication.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getSelectInfo(){
        return sharedPreferences.getString(SELECT_INFO,"");
    }

    public void setSelectInfo(String info){
        sharedPreferences.edit().putString(SELECT_INFO,info).commit();
    }

    public String getOrderSelectInfo(){
        return sharedPreferences.getString(SELECT_ORDER_INFO,"");
    }

    public void setOrderSelectInfo(String info){
        sharedPreferences.edit().putString(SELECT_ORDER_INFO,info).commit();
    }



    /**
     * Defaults to true when the key has never been written, so this reads true until
     * setIsFirstIn(false) is stored.
     */
    public boolean getIsFirstIn(){
        return sharedPreferences.getBoolean(IS_FIRST_IN,true);
    }
    public void setIsFirstIn(boolean isFirstIn){
        sharedPreferences.edit().putBoolean(IS_FIRST_IN,isFirstIn).commit();
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public boolean getIsLogin(){
        return sharedPreferences.getBoolean(IS_LOGIN,false);
    }
    public void setIsLogin(boolean isLogin){
        sharedPreferences.edit().putBoolean(IS_LOGIN,isLogin).commit();
    }

    public boolean getIsAgreement(){
        return sharedPreferences.getBoolean(IS_AGREEMENT,false);
    }
    public void setIsAgreement(boolean isAgreement){
        sharedPreferences.edit().putBoolean(IS_AGREEMENT,isAgreement).commit();
    }

    public boolean getIsShowPwd(){
        return sharedPreferences.getBoolean(IS_SHOW_PWD,false);
    }
    public void setIsShowPwd(boolean isShowPwd){
        sharedPreferences.edit().putBoolean(IS_SHOW_PWD,isShowPwd).commit();
    }

    public boolean getIsFirstInDY(){
        return sharedPreferences.getBoolean(IS_FIRST_IN_DY,true);
    }
    public void setIsFirstInDY(boolean isFirstInDY){
        sharedPreferences.edit().putBoolean(IS_FIRST_IN_DY,isFirstInDY).commit();
    }


    public boolean getIsFirstLogin(){
        return sharedPreferences.getBoolean(IS_FIRST_LOGIN,true);
    }
    public void setIsFirstLogin(boolean isFirstLogin){
        sharedPreferences.edit().putBoolean(IS_FIRST_LOGIN,isFirstLogin).commit();
    }


    /**
     * 获得历来记录列表
     */
    public List<String> getSearchInfo() {
        List<String> list = new ArrayList<>();
        // Concatenating with "" guarantees a String for split; the value is expected to be entries
        // joined by commas.
        String str=""+getSelectInfo();

        // split drops trailing empty pieces, so "a,b," gives two elements, while an empty string
        // still gives one element, "".
        String[] strings = str.split(",");

        int size=strings.length;


        // A single element is either one real entry or the empty string left by no history; the
        // empty case yields an empty list.
        if (size==1){//单个为空

            String s=strings[0];
            if (!"".equals(s))
            list.add(s);

        }else {

            //搜索历史记录只取10个
            for (int i=size-1;i>=0;i--){
                // Walking backwards returns newest first. With 12 entries, i runs from 11 down to
                // 0, but only indices 2 to 11 pass i >= size - 10, giving ten items. With "a,b,c"
                // the result is c, b, a.
                if(size>10){//超过10个
                    if (i>=size-10){//拿后10个
                        list.add(strings[i]);
                    }
                }else{
                    list.add(strings[i]);
                }
            }
        }

        return list;
    }

    /**
     * 获得历来记录列表
     */
    public List<String> getOrderSearchInfo() {
        List<String> list = new ArrayList<>();
        String str = "" + getOrderSelectInfo();

        String[] strings = str.split(",");

        int size = strings.length;


        // Same algorithm as getSearchInfo, applied to the order history key; a change to one
        // should be mirrored in the other.
        if (size == 1) {//单个为空

            String s = strings[0];
            if (!"".equals(s)) list.add(s);

        } else {

            //搜索历史记录只取10个
            for (int i = size - 1; i >= 0; i--) {
                if (size > 10) {//超过10个
                    if (i >= size - 10) {//拿后10个
                        list.add(strings[i]);
                    }
                } else {
                    list.add(strings[i]);
                }
            }
        }

        return list;
    }


}
