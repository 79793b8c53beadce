/*
 * Extension helpers for navigation, click throttling and button state, each working on its own.
 * NavDynamicRouter and findStartDestination both work on the navigation graph. singleClick keeps
 * its timing in lastClickTime.
 */
package com.ixretro.abegal.main.helper

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.R
import com.ixretro.common.click.lastClickTime
import com.ixretro.core.widget.ABThemeButton

/**
 * 强制跳转
 */
public fun NavController.NavDynamicRouter(targetId: Int, bundle: Bundle? = null) {
    // Popping up to the target inclusively removes an existing copy of the target and everything
    // above it before navigating. Single-top then keeps only one instance of the target on top.
    val navOptions: NavOptions = NavOptions.Builder()
        .setLaunchSingleTop(true) //单顶模式 不生成新的
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .setPopUpTo(targetId, true)
        .build()
    navigate(targetId, bundle, navOptions)
}


/**
 * 防快速点击：time 毫秒内的重复点击不处理（Checkable 的每次点击都处理）
 */
inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentClickTime = System.currentTimeMillis()
        // With the default 800, clicks at 1000 and 1500 ms run only the first, because 500 is not
        // over 800. A click at 1900 runs, because 900 is over 800. Checkable views skip the
        // window, so each toggle reaches the block.
        if (currentClickTime - lastClickTime > time || this is Checkable) {
            // The time is updated only when the block runs, so suppressed clicks do not extend the
            // window.
            lastClickTime = currentClickTime
            block(this)
        }
    }
}

/**
 * 扩展按钮是否启用事件
 */
fun ABThemeButton.btnSetEnable(isEnable: Boolean) {
    if (isEnable) {
        this.isClickable = true
        this.isEnabled = true
        this.button.setTextColor(this.resources.getColor(android.R.color.darker_gray))
    } else {
        this.isClickable = false
        this.isEnabled = false
        this.button.setTextColor(this.resources.getColor(android.R.color.white))
    }
}

/**
 * 获取起始页
 */
fun findStartDestination(graph: NavGraph): NavDestination? {
    var startDestination: NavDestination? = graph
    // A start destination can itself be a nested graph, so the loop descends until it reaches a
    // non-graph node. The result is null when a start id has no matching node.
    while (startDestination is NavGraph) {
        startDestination = startDestination.findNode(startDestination.startDestination)
    }
    return startDestination
}
