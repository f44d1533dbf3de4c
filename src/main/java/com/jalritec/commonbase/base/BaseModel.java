/*
 * Empty abstract base for models; it declares no state or behavior.
 */
package com.jalritec.commonbase.base;

abstract public class BaseModel {
}
