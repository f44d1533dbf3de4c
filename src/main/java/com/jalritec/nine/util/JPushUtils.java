/*
 * Thin static wrappers over JPushInterface, always given the application context. They pause and
 * resume push, and set a single tag or an alias through TagAliasOperatorHelper.
 */
package com.jalritec.nine.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * description： 极光推送api
 */
public class JPushUtils {
    /**
     * 暂停推送功能
     */
    public static void stopPush(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }

    /**
     * 恢复被暂停的推送功能。
     */
    public static void resumePush(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }

    /**
     * 设置标签
     *
     * @param tag 标签
     */
    public static void setTag(Context context, String tag, OnJPushCallbacks onJPushCallbacks) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        Set<String> tags = new LinkedHashSet<>();
        tags.add(tag);
        // The same action value 2 is used for tags and aliases; isAliasAction tells the helper
        // which of the two to apply.
        bean.action = 2;
        bean.tags = tags;
        bean.isAliasAction = false;
        // The helper's shared static sequence is read and then incremented, so each request here
        // takes a new number.
        TagAliasOperatorHelper.getInstance().handleAction(context.getApplicationContext(), TagAliasOperatorHelper.sequence++, bean, onJPushCallbacks);
    }


    /**
     * 设置别名
     *
     * @param context  上下文对象
     * @param alias    别名
     */
    public static void setAlias(Context context, String alias,OnJPushCallbacks onJPushCallbacks) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = 2;
        bean.alias = alias;
        bean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context.getApplicationContext(),TagAliasOperatorHelper.sequence++,bean,onJPushCallbacks);
    }



    /**
     * Both methods default to doing nothing, so a caller overrides only the one it needs. The
     * object is passed to TagAliasOperatorHelper along with the request.
     */
    public interface OnJPushCallbacks{
        default void setTagResult(boolean isSuccess, String tag){}

        default void setAliasResult(boolean isSuccess, String tag){}

    }

}
