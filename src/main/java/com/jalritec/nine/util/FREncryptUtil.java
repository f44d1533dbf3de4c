/*
 * Produces a 32-character lowercase hex MD5 digest of a string, returning "" for empty input or
 * when MD5 is unavailable.
 */
package com.jalritec.nine.util;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * 类描述：加密算法工具类<br/>
 */
public class FREncryptUtil {


    /**
     * MD5加密(32位小写)
     *
     * @param str 传入要加密的字符串
     * @return MD5加密后的字符串
     */
    public static String string2MD5(String str) {
        // Null and empty input both return "" rather than the digest of an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        // Each char is cast to a byte, which keeps only its low 8 bits, so the result equals a
        // digest of the UTF-8 bytes only when every char is ASCII.
        char[] charArray = str.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Array = md5.digest(byteArray);
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < md5Array.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255; for example, -1 becomes 255 and
            // so "ff".
            int val = (md5Array[i]) & 0xFF;
            // A value below 16 gives one hex digit, so a leading "0" is added: 10 becomes "0a".
            // This keeps the output at 16 bytes times 2 = 32 chars.
            if (val < 16) {
                md5StrBuff.append("0");
            }
            md5StrBuff.append(Integer.toHexString(val));
        }

        return md5StrBuff.toString();
    }
}
