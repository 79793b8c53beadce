package com.ixretro.database.data.pay;

/**
 * Reply of the WeChat pay order call; the screens only check that it came.
 */
public class WeCharPayResultBean {
}
