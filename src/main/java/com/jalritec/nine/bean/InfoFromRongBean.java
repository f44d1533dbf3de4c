/*
 * Has no members, so an instance holds nothing but its type.
 */
package com.jalritec.nine.bean;

public class InfoFromRongBean {
}
