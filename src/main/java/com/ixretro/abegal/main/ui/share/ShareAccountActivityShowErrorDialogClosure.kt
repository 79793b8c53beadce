package com.ixretro.abegal.main.ui.share

import com.ixretro.core.widget.listener.DialogActionListener

class ShareAccountActivityShowErrorDialogClosure : DialogActionListener {
    override fun onCancel() {

    }

    override fun onSure() {

    }

}
