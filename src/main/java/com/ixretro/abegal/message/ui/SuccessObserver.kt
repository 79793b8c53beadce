package com.ixretro.abegal.message.ui

import androidx.lifecycle.Observer

/**
 * An observer of Int values that ignores every value it receives.
 */
internal val SuccessObserver= Observer<Int>{
}
