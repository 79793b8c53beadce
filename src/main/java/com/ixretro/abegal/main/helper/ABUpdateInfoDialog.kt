/*
 * Shows an update prompt whose single button either installs an APK already in the app's external
 * Downloads directory or starts downloading it. The file name comes from mVersion and decides both
 * the button label and the click action. Download progress arrives through downloadStatus on the
 * download helper, which is created lazily. That observer is registered with observeForever, so
 * dismiss must remove it and unbind the service.
 */
package com.ixretro.abegal.main.helper

import android.os.Bundle
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ScreenUtils
import com.ixretro.abegal.main.R
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.core.widget.ABThemeButton
import com.ixretro.core.widget.dialog.ABDialogFragment
import java.io.File

class ABUpdateInfoDialog : ABDialogFragment {

    private var isBindService = false
    private val TAG = "ABUpdateInfoDialog"
    var mTitle = ""
    var mDescript = ""
    var mVersion = ""
    var mDownLoadUrl = ""
    var mCancel = true
    /**
     * Starts as the shared no-op observer, so dismiss and later clicks can call removeObserver
     * before any real observer exists.
     */
    private var mProgressObserver: Observer<Int> = EmptyObserver.EMPTY_OBSERVER
    /**
     * Created on first use. Dismiss counts as a use, so dismiss builds the helper even when no
     * download ever started.
     */
    val mManagerUtils: ABDownloadManagerUtils by lazy { ABDownloadManagerUtils(Utils.getApp()) }
    var status = 0

    constructor() : super() {}
    constructor(
        title: String,
        descript: String,
        version: String,
        status: Int,
        downloadUrl: String
    ) : super() {
        mTitle = title
        mDescript = descript
        this.status = status
        mVersion = version
        mDownLoadUrl = downloadUrl
    }

    /**
     * Passing null explicitly throws. Omitting the argument stores true.
     */
    fun setCancel(cancel: Boolean? = true) {
        if (cancel == null) throw NullPointerException()
        mCancel = cancel
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so without this removal the
     * observer would keep updating this dialog's views after it closes.
     */
    override fun dismiss() {
        super.dismiss()
        mManagerUtils.downloadStatus.removeObserver(mProgressObserver)
        mManagerUtils.unBindService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_update_info, container, false)
        val updateBtn = rootView.findViewById<ABThemeButton>(R.id.btn_update_info_update)!!
        val updatePro = rootView.findViewById<ProgressBar>(R.id.pb_update_info_progress)!!
        val updateTvPro = rootView.findViewById<TextView>(R.id.tv_update_info_progress)!!
        // File.name keeps only the last path segment. For example, "dir/app-2.1" becomes
        // "app-2.1.apk", while "app.apk" is left as it is.
        var apkName = File(mVersion).name
        if (!apkName.endsWith(".apk")) {
            apkName += ".apk"
        }
        val apkFile =
            File(
                Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                apkName
            )

        rootView.findViewById<TextView>(R.id.tv_update_info_version)!!.text = mTitle
        rootView.findViewById<TextView>(R.id.tv_update_info_descript)!!.text = mDescript
        rootView.findViewById<TextView>(R.id.tv_update_info_descript)!!.movementMethod =
            ScrollingMovementMethod.getInstance()
        // The label is chosen once, when the view is built. After that, only the progress observer
        // changes it.
        updateBtn.button.text =
            getString(if (apkFile.exists()) R.string.updata_version_install else R.string.updata_version_upgrade)
        updateBtn.setOnClickListener {
            ABLogUtil.LOGI("updatechannel", "channel=INTERNAL", false)
            // Existence is checked again at click time, so an APK finished by an earlier download
            // in this dialog is installed rather than fetched again.
            if (apkFile.exists()) {
                mManagerUtils.installAPK(
                   Utils.getApp(),
                    apkFile.absolutePath,
                    apkName
                )
            } else {
                mManagerUtils.downloadAPK(
                    mDownLoadUrl,
                    apkName,
                    mVersion,
                    ""
                )
                // The button stays hidden until the observer receives a value of 100 or more, or a
                // negative value. This leaves no way to start a second download in the meantime.
                updateBtn.visibility = View.INVISIBLE
                updatePro.visibility = View.VISIBLE
                updateTvPro.visibility = View.VISIBLE
                // The observer from any earlier click is removed before the new one is registered,
                // so only one observer drives these views.
                mManagerUtils.downloadStatus.removeObserver(mProgressObserver)
                mProgressObserver = Observer {
                    // -1: the download failed, so the button offers it again
                    if (it >= 100 || it < 0) {
                        updateBtn.visibility = View.VISIBLE
                        updatePro.visibility = View.GONE
                        updateTvPro.visibility = View.GONE
                        updateBtn.button.text =
                            Utils.getApp().getString(if (it >= 100) R.string.updata_version_install else R.string.updata_version_upgrade)
                    }
                    updateTvPro.text = "${if (it >= 100) 100 else it}%"
                    updatePro.progress = if (it >= 100) 100 else it
                }
                mManagerUtils.downloadStatus.observeForever(mProgressObserver)
            }
        }
        return rootView
    }


    override fun onStart() {
        super.onStart()
        // 宽为屏宽的80%，高为屏高的一半，居中显示
        val screenWith = ScreenUtils.getScreenWidth()
        // On a 1080×2400 screen this gives a 864×1200 dialog.
        val dialogHeight = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        val dialogWidth = (screenWith * 0.8).toInt()
        dialog?.window ?: throw  NullPointerException()
        dialog?.window!!.setLayout(dialogWidth, dialogHeight)
        dialog?.window ?: throw  NullPointerException()
        dialog?.window!!.setGravity(Gravity.CENTER)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.attributes!!.dimAmount = 0.3f
        // Returning true consumes the back key, so the dialog stays open when mCancel is true.
        // Every other key returns false and is handled normally.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                mCancel
            } else false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
