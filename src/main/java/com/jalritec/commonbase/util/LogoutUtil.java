package com.jalritec.commonbase.util;

import com.jalritec.commonbase.Common.CommonContent;

/**
 * Clears the stored login data: tokens, user id and the saved registration step.
 */
public class LogoutUtil {

    public static void clearDataForLogout() {
        for (String key : new String[]{CommonContent.X_ACCESS_TOKEN, CommonContent.X_LOGIN_TOKEN,
                CommonContent.IM_TOKEN, CommonContent.USER_ID, CommonContent.LAST_REGISTRATION_PAGE}) {
            MmkvUtils.put(key, "");
        }
    }
}
