package com.galvirix.luchengjia.ui;

/**
 * UI层工具类
 */
public class Utils {

}
