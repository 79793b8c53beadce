/*
 * RxJava consumer for a failed permission request. It ignores the throwable and only shows the
 * permission-denied string resource as a toast.
 */
package com.ixretro.abegal.main.ui.ai

import com.ixretro.abegal.main.R
import com.ixretro.core.widget.toast.CustomToast

import io.reactivex.functions.Consumer

object PermissionDeniedConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        CustomToast.showToastResource(R.string.permission_request_denied)
    }

}
