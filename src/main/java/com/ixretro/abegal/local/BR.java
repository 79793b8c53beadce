/*
 * Integer ids for data binding variables and properties, where _all (0) stands for every property.
 */
package com.ixretro.abegal.local;

public class BR {
  public static final int _all = 0;

  public static final int checked = 1;

  public static final int cloud = 2;

  public static final int viewModel = 3;

  public static final int viewmode = 4;

  public static final int viewmodel = 5;
}
