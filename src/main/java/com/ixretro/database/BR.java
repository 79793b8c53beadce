/*
 * Fixed integer ids for data-binding properties, with _all at 0 and checked at 1.
 */
package com.ixretro.database;

public class BR {
  public static final int _all = 0;

  public static final int checked = 1;
}
