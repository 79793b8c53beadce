/*
 * Provides one shared Observer<Int> that ignores every value, used as a placeholder observer.
 */
package com.ixretro.abegal.main.helper

import androidx.lifecycle.Observer

/**
 * 不处理任何变化的观察者
 */
internal class EmptyObserver<T> : Observer<Int> {
    override fun onChanged(value: Int) {
        //empty
    }

    companion object {
        val EMPTY_OBSERVER = EmptyObserver<Any>()
    }
}
