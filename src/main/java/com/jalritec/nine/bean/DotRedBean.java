/*
 * Declares an empty class with no fields or methods.
 */
package com.jalritec.nine.bean;

public class DotRedBean {
}
