/*
 * Holds a code, a message and data whose only field is registrationPopup, an int that reads 0 when
 * unset.
 */
package com.jalritec.nine.bean;

public class UserRegistrationStatus {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int registrationPopup;

        public int getRegistrationPopup() {
            return registrationPopup;
        }
    }
}
