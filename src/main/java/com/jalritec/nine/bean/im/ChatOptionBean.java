/*
 * Holds one public int image value for a chat option, set by the constructor.
 */
package com.jalritec.nine.bean.im;

public class ChatOptionBean {
    public int img;

    public ChatOptionBean(int img) {
        this.img = img;
    }
}
