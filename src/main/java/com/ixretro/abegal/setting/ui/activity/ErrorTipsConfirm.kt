/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package com.ixretro.abegal.setting.ui.activity

internal class ErrorTipsConfirm(private val confirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        confirm()
    }
}
