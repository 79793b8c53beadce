/*
 * Shows a device picker dialog. It loads all devices from a LiveData source, puts an "all devices"
 * row first, restores a previous selection and returns the checked device ids through a callback
 * on submit. Use show(manager, tag, selected) to pass in the prior selection before the dialog is
 * created. onCreate starts observing, and the observer checks the matching rows. Row taps go to
 * DeviceChooseItemClickListener, which toggles rows and then calls initButtonStatus to refresh the
 * submit button.
 */
package com.ixretro.abegal.message.helper

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.R
import com.ixretro.common.databinding.LocalDialogDeviceChooseBinding
import com.ixretro.common.dialog.adapter.ABDeviceAdapter
import com.ixretro.database.data.local.DeviceItemBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import org.reactivestreams.Subscription

class ABMessageChooseDialog : DialogFragment() {

    /**
     * Receives the trimmed ids of the checked devices once, just before the dialog dismisses
     * itself on submit.
     */
    var mOnDeviceChooseListener: ((ArrayList<String>) -> Unit)? = null

    var mDeviceItemBeans = arrayListOf<DeviceItemBean>()

    lateinit var mContext: Context

    lateinit var mLinearLayoutManager: LinearLayoutManager
    private val mAGDeviceAdapter: ABDeviceAdapter by lazy(DeviceAdapterFactory)
    var mBinding: LocalDialogDeviceChooseBinding? = null

    // 设备信息订阅，关闭时取消
    internal var mDeviceSubscriber: Subscription? = null
    /**
     * Ids chosen last time. show sets them, and they are matched against deviceId when device data
     * arrives so those rows start checked.
     */
    private var mSelectedDevice = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Created once a context exists. onCreateView later attaches it to the RecyclerView.
        mLinearLayoutManager = LinearLayoutManager(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DeviceChooseDialog)
        mDeviceItemBeans = arrayListOf()
        initSubscriber()
        initDeviceData()
        // The listener holds this dialog so it can refresh the submit button after each toggle.
        mAGDeviceAdapter.setOnItemClickListener(
            DeviceChooseItemClickListener(mAGDeviceAdapter, this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.local_dialog_device_choose, container, false)
        mBinding = DataBindingUtil.bind(root)
        mBinding?.let {
            it.rvLocalDiaogDeviceChoose.layoutManager = mLinearLayoutManager
            it.rvLocalDiaogDeviceChoose.adapter = mAGDeviceAdapter
            (it.rvLocalDiaogDeviceChoose.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val subViewTree = it.btnLocalDialogDeviceSubmit.viewTreeObserver
            subViewTree.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.btnLocalDialogDeviceSubmit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Submit does nothing unless at least one row is checked, so with nothing selected the
            // dialog stays open.
            it.btnLocalDialogDeviceSubmit.setOnClickListener {
                var selectedDevice = arrayListOf<String>()
                if (mAGDeviceAdapter.data.size != 0 
                    && mAGDeviceAdapter.data.count { it -> (it as DeviceItemBean).isChecked } != 0
                 ) {
                    // Rows with an empty deviceCsId or deviceId are left out, and each kept id is
                    // trimmed before it is returned.
                    mAGDeviceAdapter.data.filter { (it as DeviceItemBean).isChecked }
                        .forEach { (it as DeviceItemBean).let { item ->
                            if (item.deviceCsId.isNotEmpty() && item.deviceId.isNotEmpty())
                                selectedDevice.add(item.deviceId.trim())
                        }}
                    
                    mOnDeviceChooseListener?.let {
                        it(selectedDevice)
                    }
                    // The dismiss override below also cancels mDeviceSubscriber.
                    dismiss()
                }
            }
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // 获取设备高度
        val height = ScreenUtils.getScreenHeight() - BarUtils.getActionBarHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()
        // Height is the screen height minus the action, status and navigation bar heights. Width
        // is 85% of screen width: a 1080 px wide screen gives 918.
        val width = (ScreenUtils.getScreenWidth() * 0.85).toInt()

        dialog!!.window!!.setLayout(width, height)
        // Touches outside the dialog do not close it.
        dialog!!.setCanceledOnTouchOutside(false)
    }

    // 监听设备选择
    fun setOnDeviceChooseListener(
        chooseListener: (ArrayList<String>) -> Unit
    ) {
        mOnDeviceChooseListener = chooseListener
    }

    fun show(manager: FragmentManager, tag: String?, selectedDevice: ArrayList<String>) {
        // Stored before super.show so the observer started in onCreate can check these ids.
        mSelectedDevice = selectedDevice
        super.show(manager, tag)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelled after dismissal. A null subscriber is skipped.
        mDeviceSubscriber?.let {
            it.cancel()
        }
    }

    private fun initSubscriber() {
    }

    private fun initDeviceData() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. A null
        // LiveData means no rows are ever loaded.
        val liveDevice = ABDeviceWrapper.getInstance().obtainAllDevice()
        liveDevice?.let { livedata ->
            livedata.observe(this, { deviceBeans ->
                deviceBeans?.let { beans ->
                    if (beans.isNotEmpty()) {
                        // Each non-empty emission rebuilds the list from scratch, so every check
                        // is reset and then restored from mSelectedDevice. An empty list is
                        // ignored and the old rows stay.
                        mDeviceItemBeans.clear()
                        val allDevice =
                            DeviceItemBean(getString(R.string.all_device), "2", "", "", false)
                        // The "all" row has type "2" and is always at index 0. The click listener
                        // depends on that position.
                        mDeviceItemBeans.add(0, allDevice)
                        for (device in beans) {
                            // When the stored name is empty, a name is derived from cs_did
                            // instead.
                            val name = if (device.metadata.deviceName == "") {
                                ABUtil.obtainCSid(device.device.deviceMetadata.cs_did)
                            } else {
                                device.metadata.deviceName
                            }
                            mDeviceItemBeans.add(
                                DeviceItemBean(
                                    name,
                                    "1",
                                    ABTimeUtil.zeroTimeZoneToDefaultTimeZone(device.deviceCreatedDate),
                                    device.device.deviceMetadata.cs_did,
                                    device.id,
                                    false
                                )
                            )
                        }
                        // 选择上一次逻辑
                        for (sd in mSelectedDevice) {
                            // Saved ids that match no device are ignored.
                            mDeviceItemBeans.find { item -> item.deviceId == sd }?.let {
                                it.isChecked = true
                            }
                        }
                        // 如果设备逻辑里面选择的时候，这里需要全部选中
                        if (mDeviceItemBeans.count { item -> item.isChecked == true && item.deviceType == "1" } == mDeviceItemBeans.count { item -> item.deviceType == "1" }) {
                            // Reached when every type "1" row was preselected, and then the "all"
                            // row is checked too. With 3 devices and all 3 ids saved the counts
                            // are 3 == 3. With 2 of 3 saved the "all" row stays unchecked.
                            mDeviceItemBeans.forEach { item ->
                                item.isChecked = true
                            }
                        }
                        // The button is refreshed before the adapter gets the rows. If the binding
                        // is still null, the button is left as it is.
                        initButtonStatus()
                        mAGDeviceAdapter.setNewData(mDeviceItemBeans)
                    }
                }
            })
        }
    }

    fun initButtonStatus() {
        // Counts every checked row, including the "all" row.
        if (mDeviceItemBeans.count { obj -> obj.isChecked } <= 0) {
            mBinding?.let {
                // Nothing checked: both gradient ends get a fixed color and the shadow is removed.
                it.btnLocalDialogDeviceSubmit.setButtonStartColor(Color.parseColor("#BDF1F1"))
                it.btnLocalDialogDeviceSubmit.setButtonEndColor(Color.parseColor("#BDF1F1"))
                it.btnLocalDialogDeviceSubmit.setIsShadowed(false)
            }
        } else {
            mBinding?.let {
                // At least one row checked: both ends get the theme color and the shadow is shown.
                it.btnLocalDialogDeviceSubmit.setButtonStartColor(ABResourcesUtil.getColor(R.color.colorTheme))
                it.btnLocalDialogDeviceSubmit.setButtonEndColor(ABResourcesUtil.getColor(R.color.colorTheme))
                it.btnLocalDialogDeviceSubmit.setIsShadowed(true)
            }
        }
    }


}
