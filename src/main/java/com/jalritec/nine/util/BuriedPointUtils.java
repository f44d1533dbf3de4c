/*
 * Reports a named custom event to Umeng analytics using the application context.
 */
package com.jalritec.nine.util;

import com.jalritec.nine.NineApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 注释：埋点统计工具类
 */

public class BuriedPointUtils {

    /**
     *
     * @param event 唯一标识符
     */
    public static void buriedPoint(String event){
        MobclickAgent.onEvent(NineApplication.sApplication,event);
    }
}
