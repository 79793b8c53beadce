/*
 * Makes bind tokens and builds the tips dialog used for setup results, passing optional values to
 * the ABTipsDialog builder only when they are present.
 */
package com.ixretro.abegal.configure.helper

import androidx.fragment.app.DialogFragment

import com.ixretro.abegal.configure.R
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.database.wrapper.ABUserWrapper

import java.util.UUID

/**
 * 配网公用方法：绑定令牌与配网结果提示框
 */
object extend {

    /** 本次配网的绑定令牌：发给设备（uuid），绑定时再交给服务端核对 */
    fun obtainBinToken(): String = UUID.randomUUID().toString().replace("-", "")

    /** 未保存绑定令牌时使用：当前用户的 id */
    fun obtainDefaultBinToken(): String = ABUserWrapper.getInstance().userId ?: ""

    /**
     * 配网提示框：内容、图标、标题、确认按钮文字、是否显示取消按钮（默认显示），两个按钮的回调，
     * 以及出错时的状态码（显示在内容下方）
     */
    fun confDialogTips(
        content: String?,
        icon: Int?,
        title: String?,
        confirmText: String?,
        showCancel: Boolean?,
        onPositiveListener: (() -> Unit)?,
        onNegativeListener: (() -> Unit)?,
        code: String?
    ): DialogFragment {
        val builder = ABTipsDialog.builder()
        content?.let { builder.setMessage(it) }
        icon?.let { builder.setIconRes(it) }
        title?.let { builder.setTitle(it) }
        // The elvis branch supplies R.string.confirm when confirmText is null.
        confirmText?.let { builder.setConfirmText(it) } ?: builder.setConfirmText(R.string.confirm)
        builder.setCancelText(R.string.cancel)
        // A null showCancel counts as true.
        builder.setShowCancel(showCancel ?: true)
        // A code such as 500 shows as "(500)", while a null or empty code adds no tip.
        if (!code.isNullOrEmpty()) builder.setTip("($code)")
        // Wrapping lets either callback be null, in which case that button's handler does nothing.
        builder.setConfirmListener { onPositiveListener?.invoke() }
        builder.setCancelListener { onNegativeListener?.invoke() }
        builder.setCancelable(false)
        return builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
    }
}
