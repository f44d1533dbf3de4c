/*
 * Carries a login request: AuthorizeBean pairs a LoginPayloadEntity with a providers string, and
 * the payload holds phone, prefix, token and code. Callers pick the payload constructor that
 * matches the fields they have, and every field it doesn't take stays null until a setter fills
 * it. Both classes expose getters and setters, and the outer class is marked Serializable.
 */
package com.jalritec.nine.bean.post;

import java.io.Serializable;

public class AuthorizeBean implements Serializable {

    private LoginPayloadEntity loginPayload;
    private String providers;

    public void setLoginPayload(LoginPayloadEntity loginPayload) {
        this.loginPayload = loginPayload;
    }

    public void setProviders(String providers) {
        this.providers = providers;
    }

    public LoginPayloadEntity getLoginPayload() {
        return loginPayload;
    }

    public String getProviders() {
        return providers;
    }

    /**
     * The payload part is rendered through the payload's own toString.
     */
    @Override
    public String toString() {
        return "AuthorizeBean{" +
                "loginPayload=" + loginPayload +
                ", providers='" + providers + '\'' +
                '}';
    }

    public AuthorizeBean(LoginPayloadEntity loginPayload, String providers) {
        this.loginPayload = loginPayload;
        this.providers = providers;
    }

    /**
     * There is no no-argument constructor, so every instance starts from one of the four overloads
     * below.
     */
    public static class LoginPayloadEntity {

        private String phone;
        private String prefix;
        private String token;
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Sets only code; phone, prefix and token stay null.
         */
        public LoginPayloadEntity(String code) {
            this.code = code;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Only phone and prefix appear in this text; token and code are left out.
         */
        @Override
        public String toString() {
            return "LoginPayloadEntity{" +
                    "phone='" + phone + '\'' +
                    ", prefix='" + prefix + '\'' +
                    '}';
        }

        /**
         * Token and code stay null with this overload.
         */
        public LoginPayloadEntity(String phone, String prefix) {
            this.phone = phone;
            this.prefix = prefix;
        }


        public LoginPayloadEntity(String phone, String prefix, String token) {
            this.phone = phone;
            this.prefix = prefix;
            this.token = token;
        }

        public LoginPayloadEntity(String phone, String prefix, String token, String code) {
            this.phone = phone;
            this.prefix = prefix;
            this.token = token;
            this.code = code;
        }
    }
}
