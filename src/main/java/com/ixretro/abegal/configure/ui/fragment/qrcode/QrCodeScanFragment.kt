/*
 * Shows a QR code that a device scans to get the network credentials and bind codes, while a
 * socket topic listener waits on the same screen. onViewCreated subscribes the listener, sets up
 * the click handlers and the layout snapshots, and copies ssid and pwd out of configMap. It then
 * asks the view model for a bind code. The observer builds a JSON payload from the result, renders
 * it to a bitmap in a coroutine and shows it on the main thread. onResume and onPause raise the
 * screen brightness and later restore it, and onDestroyView unsubscribes the listener.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureQrCodeScanFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity.Companion.configMap
import com.ixretro.abegal.configure.ui.fragment.bean.BindCodeBean
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.core.widget.dialog.ABConfTipsDialog
import com.ixretro.socket.SocketManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class QrCodeScanFragment() : LibBindingFragment<ConfigureQrCodeScanFragmentBinding, ConfigureNetWorkViewModel>() {

    /**
     * Runtime class name, used as the log tag in every log call here.
     */
    internal var TAG = javaClass.name
    /**
     * Held in a field so onDestroyView can unsubscribe the exact instance that receiveTopicData
     * subscribed.
     */
    internal var onWebSocketListener: SocketManager.TopicListener? = null
    /**
     * Filled by initClickListener: mReset copies the constraints of clConfQrcode as first laid
     * out, and mEnlarge copies them from the enlarge layout.
     */
    val mReset: ConstraintSet = ConstraintSet()
    val mEnlarge: ConstraintSet = ConstraintSet()
    var mStatus: Int =0

    /**
     * Set in onViewCreated through toString(), so a missing configMap key gives the text "null",
     * not an empty string.
     */
    private var mSSID: String = ""
    private var mSSPWD: String = ""
    /**
     * Cleared when the user leaves through the submit button instead of finishing the scan.
     */
    internal var isQRcodePage: Boolean = true


    override fun initVariableId(): Int {
        return 0
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.configure_qr_code_scan_fragment
    }


    //点击事件
    private fun initClickListener() {
        // Leaves this page for the alternative configuration step and passes CONFIG_NETWORK_TYPE 0
        // in the bundle.
        binding.btnQrcodeScanSubmit.setOnClickListener {
            isQRcodePage = false
            val bundle = Bundle()
            bundle.putInt("CONFIG_NETWORK_TYPE", 0)
            NavHostFragment.findNavController(this).navigate(
                R.id.action_nav_configure_qr2_to_nav_configure_4,
                bundle
            )
        }
        //语音提示
        binding.tvQrcodeNoVoice.setOnClickListener {
            val abConfTipsDialog = ABConfTipsDialog()
            abConfTipsDialog.setType(1)
            abConfTipsDialog.show(childFragmentManager, javaClass.name)
        }


        // Inflated with no parent only so ConstraintSet.clone can read the constraints of its
        // children by view id.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.configure_qr_code_enlarge, null) as ConstraintLayout
        mReset.clone(binding.clConfQrcode)
        mEnlarge.clone(inflate)
    }

    private fun initViewWidth() {
    }

    private fun initQRCode() {
        // The request is sent first and the result arrives through LiveData. Observing with the
        // fragment as owner stops updates once the fragment's lifecycle is destroyed.
        viewModel.getBindCodeBean(ABTimeUtil.getCurrentUTCTimeZone())
        viewModel.getBindCodeBeanResult().observe(this, object : Observer<BindCodeBean?> {
            override fun onChanged(bindCodeBean: BindCodeBean?) {
                if (bindCodeBean != null) {


                    val bindCode = bindCodeBean.bindCode


                    // The JSON is built by hand and only ssid and pwd pass through escapeJson,
                    // while mqttCode and bindCode go in as they are. For example, the ssid a"b
                    // becomes "s":"a\"b".
                    val qrCode =
                        "{\"r\":\"" + bindCodeBean.mqttCode + "\",\"s\":\"" + escapeJson(configMap["ssid"].toString()) + "\"," +
                                "\"p\":\"" + escapeJson(configMap["pwd"].toString()) + "\",\"u\":\"" + bindCode + "\"}"

                    val currentUTCTimeZone = ABTimeUtil.getCurrentUTCTimeZone()

                    ABLogUtil.LOGI(
                        TAG,
                        " qrCode length " + qrCode.length + "  TZ： " + currentUTCTimeZone,
                        true
                    )
                    // Side is 65% of the app screen height, so a 2000 px height gives a 1300 px
                    // square bitmap.
                    var qrCodeWidth = ScreenUtils.getAppScreenHeight()
                    qrCodeWidth = (qrCodeWidth * 0.65).toInt()

                    // render the QR code off the main thread, then show it
                    GlobalScope.launch {

                        val qrCodeBitmap =
                            async { createImage(qrCode, qrCodeWidth, qrCodeWidth) }
                        withContext(Dispatchers.Main) {
                            binding.ivQrCodeScanImage.setImageBitmap(
                                qrCodeBitmap.await()
                            )
                        }
                    }

                    // The scanning-hint animation is loaded as soon as the bind code arrives,
                    // without waiting for the bitmap.
                    ABGlideUtil.loadGif(binding.ivQrCodeScanAction, R.drawable.scan_qrcode_by_mobile)
                }
            }
        })

    }


    // brightness before it was raised for scanning; 0 when unchanged
    private var mcurScreenBrightness: Float = 0f
    /**
     * Undoes onResume: it drops keep-screen-on and restores the saved brightness only if one was
     * saved and differs from the current value. Because 0 means nothing was saved, an original
     * brightness of exactly 0 is left unrestored.
     */
    override fun onPause() {
        super.onPause()
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val window = activity!!.window
        val lp = window.attributes
        if (mcurScreenBrightness != 0f && lp.screenBrightness != mcurScreenBrightness) {
            lp.screenBrightness = mcurScreenBrightness
            window.attributes = lp
        }
    }

    /**
     * Any brightness under 0.8 is saved and raised to 0.8. The system-default value -1 also
     * counts, so it is saved as -1, and onPause later hands control back to the system setting.
     */
    override fun onResume() {
        super.onResume()
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val window: Window? = activity!!.window
        val lp: WindowManager.LayoutParams = window!!.attributes
        val WindowAttributesCur = lp.screenBrightness
        if (WindowAttributesCur < 0.8f) {
            mcurScreenBrightness = WindowAttributesCur
            lp.screenBrightness = 0.8f
            activity!!.getWindow().setAttributes(lp)
        }
        (activity as ConfigureNetWorkActivity).setToolbarTitle(
            getString(
                R.string.configure_fifth_device
            )
        )


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is subscribed before initQRCode requests the bind code.
        receiveTopicData()
        initViewWidth()
        initClickListener()
        mSSID = configMap["ssid"].toString()
        mSSPWD = configMap["pwd"].toString()
        if(getString(R.string.smart_doorbell)=="智能门铃" || getString(R.string.smart_doorbell)=="智慧門鈴"){
        }
        initQRCode()


    }

    /**
     * Unsubscribes the same listener instance that receiveTopicData registered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SocketManager.getInstance().unSubscribeListener(onWebSocketListener)
    }

    /**
     * Stores the password under the SSID as key in the APPCONFIGURE preferences, only when both
     * are non-empty. Saving the same SSID again overwrites the stored password.
     */
    internal fun saveSSID() {

        if (mSSID.isNotEmpty() && mSSPWD.isNotEmpty()) {
            val kv = SPUtils.getInstance("APPCONFIGURE")
            kv.put(mSSID, mSSPWD)
        }

        ABLogUtil.LOGI(TAG, "ssid   $mSSID", true)

    }

    private fun receiveTopicData() {
        onWebSocketListener = QrConfigureTopicListener(this)
        SocketManager.getInstance().subscribeListener(onWebSocketListener)
    }

    /**
     * Backslashes are replaced before quotes so the backslashes added for quotes are not doubled
     * again. For example, a\"b becomes a\\\"b.
     */
    private fun escapeJson(value: String): String {
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
    }


    /**
     * Returns null for empty text or when ZXing throws WriterException. Otherwise it returns a w×h
     * ARGB bitmap with UTF-8 content, error correction level M and a 1-module margin.
     */
    fun createImage(
        text: String,
        w: Int,
        h: Int
    ): Bitmap? {
        if (TextUtils.isEmpty(text)) {
            return null
        }
        try {
            val hst: MutableMap<EncodeHintType, Any?> = HashMap()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M // correct rate
            hst[EncodeHintType.MARGIN] = 1 // margin
            val writer: BitMatrix = QRCodeWriter().encode(
                text,
                BarcodeFormat.QR_CODE,
                w,
                h,
                hst
            )
            val pixels = IntArray(w * h)
            // Walks the matrix row by row: i is the row (y) and j the column (x), so
            // BitMatrix.get(j, i) fills pixels[i * w + j] in row-major order.
            for (i in 0 until h) {
                for (j in 0 until w) {
                    if (writer.get(j, i)) {
                        // -0x1000000 is 0xFF000000, opaque black for set modules, and -0x1 is
                        // 0xFFFFFFFF, opaque white.
                        pixels[i * w + j] = -0x1000000
                    } else {
                        pixels[i * w + j] = -0x1
                    }
                }
            }

            val bitmap =
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Navigates to the next configuration step and passes the device token in the bundle under
     * ABConstant.TEMP_ASSIGNMENTID.
     */
    internal fun sucessQRScan(deviceToken: String) {
        ABLogUtil.LOGI(TAG, "ABLogUtilmsg : sucessQRScan", false)
        val bundle = Bundle()
        bundle.putString(ABConstant.TEMP_ASSIGNMENTID, deviceToken)
        this?.let {
            NavHostFragment.findNavController(this).navigate(
                R.id.configure_action_nav_configure_qr2_to_nav_configure_5,
                bundle
            );
        }

    }


}
