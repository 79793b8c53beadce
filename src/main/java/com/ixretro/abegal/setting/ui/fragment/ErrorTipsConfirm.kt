/*
 * Wraps a confirm callback; invoking the wrapper simply calls it.
 */
package com.ixretro.abegal.setting.ui.fragment

class ErrorTipsConfirm(val confirm : () -> kotlin.Unit) : () -> kotlin.Unit {

    override fun invoke() {
        confirm()
    }
}
