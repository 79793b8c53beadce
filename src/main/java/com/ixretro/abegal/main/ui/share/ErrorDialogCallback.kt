/*
 * Dialog listener that answers both actions, cancel and confirm, by doing nothing.
 */
package com.ixretro.abegal.main.ui.share

import com.ixretro.core.widget.listener.DialogActionListener

class ErrorDialogCallback : DialogActionListener {
    override fun onCancel() {

    }

    override fun onSure() {

    }

}
