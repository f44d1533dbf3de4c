/*
 * A public class with no fields, constructors or methods declared.
 */
package com.jalritec.nine.imlogic;

public class IMCommonLogic {
}
