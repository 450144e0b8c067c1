/*
 * Empty public class with only a no-argument constructor and no state.
 */
package com.melledor.biz.retail.smart;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
