/*
 * Wraps a WeChatPayBean.DataDTO, so fields added there appear here too.
 */
package com.jalritec.nine.bean;

public class BoostWechatBean {

    private WeChatPayBean.DataDTO data;

    public WeChatPayBean.DataDTO getData() {
        return data;
    }
}
