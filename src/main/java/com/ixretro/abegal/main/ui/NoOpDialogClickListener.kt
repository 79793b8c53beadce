/*
 * Dialog click listener that ignores the click and its arguments.
 */
package com.ixretro.abegal.main.ui

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
