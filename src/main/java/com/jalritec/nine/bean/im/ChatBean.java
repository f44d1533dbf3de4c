/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.jalritec.nine.bean.im;

public class ChatBean {
}
