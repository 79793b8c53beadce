/*
 * Keeps each view's last click time in its tag under a fixed key, reading zero when unset or not a
 * Long.
 */
package com.ixretro.common.click

import android.view.View

/**
 * 本地唯一id 默认用来标记上次点击时间，避免快速多次点击
 * 防快速点击
 */
var <T : View> T.lastClickTime: Long
    get() = getTag(1766613352)?.let { it as? Long } ?: 0
    set(time) {
        setTag(1766613352, time)
    }

/**
 * Java callers see both helpers as overloads of one static method, told apart by parameter count.
 */
@JvmName("lastClickTimeOf") fun getLastClickTime(view: View) = view.lastClickTime
@JvmName("lastClickTimeOf") fun setLastClickTime(view: View, time: Long) { view.lastClickTime = time }
