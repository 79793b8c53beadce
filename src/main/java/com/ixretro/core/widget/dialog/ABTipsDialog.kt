/*
 * Dialog fragment set up through a Builder whose fields the dialog reads directly. build stores
 * the three style resources on the builder and gives the builder itself to a new dialog as its
 * params. onCreate applies the style and the cancelable flag. onCreateView fills the views from
 * params and hides each icon or text that is not set, and onStart sizes the window and sets
 * touch-outside cancelling. Since params is not kept in a Bundle, a re-created instance gets a
 * fresh default Builder and is dismissed at once.
 */
package com.ixretro.core.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ixretro.core.widget.R

/**
 * Prompt with an optional icon, title, message and tip, and a confirm and a cancel button.
 * Both buttons close it; each runs its listener. Built with [Builder].
 */
class ABTipsDialog : ABDialogFragment() {

    companion object {
        /**
         * Both companion functions return a fresh Builder.
         */
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun newBuilder() = Builder()
    }

    /**
     * The default holds until build replaces it. The builder is shared rather than copied, so
     * changes made to it before the views are built still show.
     */
    private var params = Builder()

    class Builder {
        internal var title: String? = null
        // Resource ids use 0 for "not set", and a nonzero titleRes wins over title.
        internal var titleRes = 0
        internal var iconRes = 0
        internal var message: String? = null
        internal var tip: String? = null
        internal var confirmText: String? = null
        internal var confirmTextRes = 0
        internal var cancelText: String? = null
        internal var cancelTextRes = 0
        internal var onConfirm: (() -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null
        // Feeds isCancelable in onCreate and setCanceledOnTouchOutside in onStart.
        internal var cancelable = true
        internal var showCancel = true
        // When set, two ideographic spaces (U+3000) are put before the message, indenting it by
        // two full-width characters.
        internal var addBeginningSpace = false
        internal var cancelBg = 0
        // This is a colour resource id, not a colour value; it is resolved with
        // ContextCompat.getColor when the view is built.
        internal var cancelTextColor = 0
        internal var confirmBg = 0

        fun setTitle(res: Int) = apply { titleRes = res }
        fun setTitle(text: String) = apply { title = text }
        fun setIconRes(res: Int) = apply { iconRes = res }
        fun setMessage(text: String) = apply { message = text }
        fun setTip(text: String) = apply { tip = text }
        fun setConfirmText(res: Int) = apply { confirmTextRes = res }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(res: Int) = apply { cancelTextRes = res }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setConfirmListener(listener: () -> Unit) = apply { onConfirm = listener }
        fun setCancelListener(listener: () -> Unit) = apply { onCancel = listener }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setShowCancel(show: Boolean) = apply { showCancel = show }
        fun isAddBeginningSpace(add: Boolean) = apply { addBeginningSpace = add }

        /** Makes the dialog: cancel button background and text colour, confirm button background. */
        fun build(cancelBgRes: Int, cancelTextColorRes: Int, confirmBgRes: Int): ABTipsDialog {
            // The style values are written into this builder, which then becomes the dialog's
            // params; building one builder twice gives two dialogs that share the same settings
            // object.
            cancelBg = cancelBgRes
            cancelTextColor = cancelTextColorRes
            confirmBg = confirmBgRes
            return ABTipsDialog().also { it.params = this }
        }

        // the other names callers use for the same settings
        fun titleRes(res: Int) = setTitle(res)
        fun setTitleRes(res: Int) = setTitle(res)
        fun content(text: String) = setMessage(text)
        fun setContent(text: String) = setMessage(text)
        fun confirm(listener: () -> Unit) = setConfirmListener(listener)
        fun onConfirm(listener: () -> Unit) = setConfirmListener(listener)
        fun setOnConfirm(listener: () -> Unit) = setConfirmListener(listener)
        fun setOnConfirmListener(listener: () -> Unit) = setConfirmListener(listener)
        fun setPositiveListener(listener: () -> Unit) = setConfirmListener(listener)
        fun setRightClick(listener: () -> Unit) = setConfirmListener(listener)
        fun onCancel(listener: () -> Unit) = setCancelListener(listener)
        fun setOnCancel(listener: () -> Unit) = setCancelListener(listener)
        fun setOnCancelListener(listener: () -> Unit) = setCancelListener(listener)
        fun setNegativeListener(listener: () -> Unit) = setCancelListener(listener)
        fun setLeftClick(listener: () -> Unit) = setCancelListener(listener)
        fun cancelable(cancelable: Boolean) = setCancelable(cancelable)
        // create, setStyle, setButtonStyle and singleConfirm all call build with the same three
        // arguments and return the dialog, not the builder.
        fun create(cancelBgRes: Int, cancelTextColorRes: Int, confirmBgRes: Int) = build(cancelBgRes, cancelTextColorRes, confirmBgRes)
        fun setStyle(cancelBgRes: Int, cancelTextColorRes: Int, confirmBgRes: Int) = build(cancelBgRes, cancelTextColorRes, confirmBgRes)
        fun setButtonStyle(cancelBgRes: Int, cancelTextColorRes: Int, confirmBgRes: Int) = build(cancelBgRes, cancelTextColorRes, confirmBgRes)
        fun singleConfirm(cancelBgRes: Int, cancelTextColorRes: Int, confirmBgRes: Int) = build(cancelBgRes, cancelTextColorRes, confirmBgRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a re-created instance has lost its texts and listeners
        if (savedInstanceState != null) dismissAllowingStateLoss()
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog)
        // Comes from params; for a re-created instance this is the default, true.
        isCancelable = params.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.widget_dialog_tips, container, false)
        val p = params
        val icon = view.findViewById<ImageView>(R.id.iv_tips_icon)!!
        // Icon id 0 hides the icon instead of leaving an empty slot.
        if (p.iconRes != 0) icon.setImageResource(p.iconRes) else icon.visibility = View.GONE
        // The resource title wins: when titleRes is set, title is ignored.
        val title = if (p.titleRes != 0) getString(p.titleRes) else p.title
        showText(view.findViewById(R.id.tv_tips_title)!!, title)
        // The indent is added only when a message exists, so a null message still hides the view.
        showText(view.findViewById(R.id.tv_tips_message)!!, if (p.addBeginningSpace && p.message != null) "\u3000\u3000" + p.message else p.message)
        showText(view.findViewById(R.id.tv_tips_tip)!!, p.tip)

        val confirm = view.findViewById<TextView>(R.id.tv_tips_confirm)!!
        val cancel = view.findViewById<TextView>(R.id.tv_tips_cancel)!!
        // With neither a resource nor a string set, the button keeps the layout's own label; the
        // same holds for cancel.
        if (p.confirmTextRes != 0) confirm.setText(p.confirmTextRes) else if (p.confirmText != null) confirm.text = p.confirmText
        if (p.cancelTextRes != 0) cancel.setText(p.cancelTextRes) else if (p.cancelText != null) cancel.text = p.cancelText
        if (p.confirmBg != 0) confirm.setBackgroundResource(p.confirmBg)
        if (p.cancelBg != 0) cancel.setBackgroundResource(p.cancelBg)
        // The colour resource is resolved against the fragment's context here, which requires the
        // fragment to be attached.
        if (p.cancelTextColor != 0) cancel.setTextColor(ContextCompat.getColor(requireContext(), p.cancelTextColor))
        // Hiding cancel leaves confirm as the only button.
        cancel.visibility = if (p.showCancel) View.VISIBLE else View.GONE
        confirm.setOnClickListener {
            // The dialog closes before the listener runs, and a null listener just closes it.
            dismiss()
            p.onConfirm?.invoke()
        }
        cancel.setOnClickListener {
            dismiss()
            p.onCancel?.invoke()
        }
        return view
    }

    private fun showText(view: TextView, text: String?) {
        // Null or empty text hides the view; otherwise the text is set and the visibility stays as
        // the layout has it.
        if (text.isNullOrEmpty()) view.visibility = View.GONE else view.text = text
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog window to size.
        val window = dialog?.window ?: return
        // The width is 80% of the screen, for example 864 px on a 1080 px display, and the height
        // wraps the content.
        window.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // Touch-outside cancelling follows the same flag as isCancelable.
        dialog?.setCanceledOnTouchOutside(params.cancelable)
    }
}
