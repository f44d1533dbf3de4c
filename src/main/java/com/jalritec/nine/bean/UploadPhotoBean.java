/*
 * Holds a single result string, null until assigned.
 */
package com.jalritec.nine.bean;

public class UploadPhotoBean {

    private String result;

    public String getResult() {
        return result;
    }
}
