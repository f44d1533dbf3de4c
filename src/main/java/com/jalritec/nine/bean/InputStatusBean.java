/*
 * Wraps one primitive boolean, inputMBTI, which reads false when never assigned.
 */
package com.jalritec.nine.bean;

public class InputStatusBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean inputMBTI;

        public boolean getInputMBTI() {
            return inputMBTI;
        }
    }
}
