/*
 * Integer ids for bindable variables, mapped back to names elsewhere.
 */
package com.melledor.biz.retail.smart;

public class BR {
  public static final int _all = 0;

  public static final int product = 1;

  public static final int viewModel = 2;
}
