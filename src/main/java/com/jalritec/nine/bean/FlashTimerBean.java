/*
 * Declares a type with no members, so its instances carry no state.
 */
package com.jalritec.nine.bean;

public class FlashTimerBean {
}
