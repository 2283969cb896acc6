package com.miteno.framework.utils;

import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.MyFramwork;

/**
 * 日志帮助类
 */
public class MyLogUtils {
    /**
     * 打印Info信息
     *
     * @param content 日志内容
     */
    public static void i(String content) {
        if (MyFramwork.DEBUG) {
            LogUtils.i(content);
        }
    }
    /**
     * 打印Error信息
     *
     * @param content 日志内容
     */
    public static void e(String content) {
        if (MyFramwork.DEBUG) {
            LogUtils.e(content);
        }

    }

    /**
     * 打印Warn信息
     *
     * @param content 日志内容
     */
    public static void w(String content) {
        if (MyFramwork.DEBUG) {
            LogUtils.w(content);
        }
    }

    /**
     * 打印Debug信息
     *
     * @param content 日志内容
     */
    public static void d(String content) {
        if (MyFramwork.DEBUG) {
            LogUtils.d(content);
        }
    }

    /**
     * 打印Vebose信息
     *
     * @param content 日志内容
     */
    public static void v(String content) {
        if (MyFramwork.DEBUG) {
            LogUtils.v(content);
        }
    }

}
