/*
 * Declares a type with no members; an instance carries no data.
 */
package com.jalritec.nine.bean;

public class PostChatBean {
}
