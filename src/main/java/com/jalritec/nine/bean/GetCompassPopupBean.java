/*
 * An empty type with no fields or methods, carrying only its class identity.
 */
package com.jalritec.nine.bean;

public class GetCompassPopupBean {
}
