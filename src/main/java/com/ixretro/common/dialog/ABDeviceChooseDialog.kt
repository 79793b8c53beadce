/*
 * Shows a dialog that lists every stored device under a leading "all devices" row. The user ticks
 * devices, and on submit the checked devices' cs ids go to a callback. Device rows come from a
 * live query on ABDeviceWrapper, which is observed from onCreate. Each emission rebuilds
 * mDeviceItemBeans, re-applies the ids given to show and pushes the list to the adapter. Item
 * clicks change the same list, keep the "all" row in step with the device rows, then refresh the
 * submit button's look and the adapter. Callers register the listener and open the dialog with the
 * three-argument show, so the preselected ids are in place before any data arrives.
 */
package com.ixretro.common.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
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
import com.ixretro.database.data.main.DeviceBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import org.reactivestreams.Subscription

class ABDeviceChooseDialog : DialogFragment() {

    /**
     * Stays null before onCreateView, which is why every use in initButtonStatus goes through safe
     * calls.
     */
    private var binding: LocalDialogDeviceChooseBinding? = null

    lateinit var mContext: Context

    private var onDeviceChooseListener: ((deviceIds: ArrayList<String>) -> Unit)? = null

    /**
     * Built in onAttach because it needs the context. onCreateView attaches it to the list, so
     * onAttach must run first, which the fragment lifecycle provides.
     */
    lateinit var mLinearLayoutManager: LinearLayoutManager

    private var job: Subscription? = null

    public fun getMBinding(): LocalDialogDeviceChooseBinding? {
        return binding
    }

    /**
     * Once data has loaded, index 0 is always the "all devices" row (type "2", empty cs id and id)
     * and later indices are device rows of type "1". The click handler depends on this layout.
     */
    var mDeviceItemBeans = ArrayList<DeviceItemBean>()
        private set

    val mOnDeviceChooseListener: ((deviceIds: ArrayList<String>) -> Unit)?
        get() = onDeviceChooseListener

    /**
     * Created on first access through mAGDeviceAdapter, which first happens in onCreate when the
     * click listener is set.
     */
    private val deviceAdapterLazy = lazy { ABDeviceAdapter(R.layout.common_local_item_device_choose, ArrayList()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context

        mLinearLayoutManager = LinearLayoutManager(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DeviceChooseDialog)

        mDeviceItemBeans = ArrayList<DeviceItemBean>()

        initSubscriber()

        initDeviceData()

        // Position 0 is the "all" row and every other position is a single device.
        mAGDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            val isChecked: Boolean
            if (position != 0) {
                if (!mDeviceItemBeans[position].isChecked) {
                    val filter = mDeviceItemBeans.filter { it.isChecked && it.deviceType == "1" }
                    // Tests whether checking this row completes the set: filter counts the devices
                    // already checked, and 2 adds the "all" row and the clicked row. With 4 rows
                    // (all plus 3 devices) and 2 devices checked, 2 + 2 == 4, so the "all" row is
                    // ticked as well.
                    if (filter.size + 2 == mDeviceItemBeans.size) {
                        //选择之后除去全选按钮和当前的设备其他设备都是选择的就默认选中全选按钮
                        mDeviceItemBeans[0].isChecked = true
                    }

                    //点击了没有被选中的设备,直接选它
                    isChecked = !mDeviceItemBeans[position].isChecked
                    mDeviceItemBeans[position].isChecked = isChecked
                } else {
                    //点击了被选中的设备,切换成没有被选中
                    isChecked = !mDeviceItemBeans[position].isChecked
                    // Unchecking any device means not all devices are checked, so the "all" row is
                    // cleared.
                    mDeviceItemBeans[0].isChecked = false
                    mDeviceItemBeans[position].isChecked = isChecked
                }

            } else {
                // Both branches set every row, the "all" row included, to the opposite of the
                // "all" row's current state.
                if (!mDeviceItemBeans[0].isChecked) {
                    //点击全选按钮,如果全选按钮未被选中那么就把其他的设备都选中,然后全选按钮改为选中
                    isChecked = !mDeviceItemBeans[0].isChecked
                    var indexTemp = 0
                    //遍历所有数据,改为选中
                    mDeviceItemBeans.forEach {
                        mDeviceItemBeans[indexTemp].isChecked = isChecked
                        indexTemp++
                    }

                } else {
                    //如果全选按钮已经被选中了,则把所有数据都会改为未选中
                    isChecked = !mDeviceItemBeans[0].isChecked
                    var indexTemp = 0
                    mDeviceItemBeans.forEach {
                        mDeviceItemBeans[indexTemp].isChecked = isChecked
                        indexTemp++
                    }
                }
            }

            // The button look and the list are refreshed after every click so they match the
            // changed beans. The same list object is handed back to the adapter.
            initButtonStatus()

            mAGDeviceAdapter.setNewData(mDeviceItemBeans)
        }
    }

    private fun initButtonStatus() {
        // With no checked row the button gets a fixed color and no shadow. Any checked row, even
        // the "all" row alone, gives the theme color with a shadow.
        if (mDeviceItemBeans.count { it.isChecked } <= 0) {
            binding?.btnLocalDialogDeviceSubmit?.setButtonStartColor(Color.parseColor("#BDF1F1"))
            binding?.btnLocalDialogDeviceSubmit?.setButtonEndColor(Color.parseColor("#BDF1F1"))
            binding?.btnLocalDialogDeviceSubmit?.isShadowed = false
        } else {
            binding?.btnLocalDialogDeviceSubmit?.setButtonStartColor(ABResourcesUtil.getColor(R.color.colorTheme))
            binding?.btnLocalDialogDeviceSubmit?.setButtonEndColor(ABResourcesUtil.getColor(R.color.colorTheme))
            binding?.btnLocalDialogDeviceSubmit?.isShadowed = true
        }
    }

    private fun initDeviceData() {
        val allDevices = ABDeviceWrapper.getInstance().obtainAllDevice()

        allDevices?.observe(this@ABDeviceChooseDialog, object : Observer<List<DeviceBean?>?> {
            override fun onChanged(deviceBeans: List<DeviceBean?>?) {

                // Null or empty emissions are ignored, which leaves the previous list and its
                // checks in place.
                if (deviceBeans == null || deviceBeans.isEmpty()) {
                    return
                }

                // Each emission rebuilds the list from scratch. Checks made by the user are
                // dropped, and only the ids passed to show are restored.
                mDeviceItemBeans.clear()

                mDeviceItemBeans.add(
                    0, DeviceItemBean(
                        getString(R.string.all_device),
                        "2", "", "", false
                    )
                )


                for (bean in deviceBeans) {
                    mDeviceItemBeans.add(
                        DeviceItemBean(
                            if (bean!!.metadata.deviceName == "") ABUtil.obtainCSid(bean.device.deviceMetadata.cs_did) else bean.metadata.deviceName,
                            "1",
                            ABTimeUtil.zeroTimeZoneToDefaultTimeZone(bean.deviceCreatedDate),
                            bean.device.deviceMetadata.cs_did,
                            bean.id, false
                        )
                    )
                }

                // Checks the first row whose cs id matches. Ids that match no device are skipped.
                for (csId in selectedDevices) {
                    mDeviceItemBeans.find { it.deviceCsId == csId }?.isChecked = true
                }

                // When every device row is preselected, all rows are checked, the "all" row
                // included, so the header matches what a click would produce.
                if (mDeviceItemBeans.count { it.isChecked && it.deviceType == "1" } == mDeviceItemBeans.count { it.deviceType == "1" }) {
                    mDeviceItemBeans.forEach {
                        it.isChecked = true
                    }
                }

                initButtonStatus()

                mAGDeviceAdapter.setNewData(mDeviceItemBeans)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dialogView = inflater.inflate(R.layout.local_dialog_device_choose, container, false)

        binding = DataBindingUtil.bind(dialogView)

        binding!!.rvLocalDiaogDeviceChoose.layoutManager = mLinearLayoutManager
        binding!!.rvLocalDiaogDeviceChoose.adapter = mAGDeviceAdapter
        (binding!!.rvLocalDiaogDeviceChoose.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        binding!!.btnLocalDialogDeviceSubmit.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself makes the listener run once, so the layout change made below
                // does not trigger it again.
                getMBinding()!!.btnLocalDialogDeviceSubmit.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Shift the submit button up by half its height and make it half the screen wide
                getMBinding()!!.btnLocalDialogDeviceSubmit.post {
                    // post defers the work until after the current layout pass, so measuredHeight
                    // is filled in. A button 120 px tall gets a top margin of -60 px.
                    val shadowRadius = getMBinding()!!.btnLocalDialogDeviceSubmit.measuredHeight / 2

                    val lp = getMBinding()!!.btnLocalDialogDeviceSubmit.layoutParams as RelativeLayout.LayoutParams

                    lp.width = ScreenUtils.getAppScreenWidth() / 2

                    lp.setMargins(0, -shadowRadius, 0, 0)

                    getMBinding()!!.btnLocalDialogDeviceSubmit.layoutParams = lp

                }
            }
        })

        binding!!.btnLocalDialogDeviceSubmit.setOnClickListener {
            val selectedDevices = ArrayList<String>()
            // When the list is empty or no row is checked, nothing happens and the dialog stays
            // open.
            if (mAGDeviceAdapter.data.size != 0) {
                if (mAGDeviceAdapter.data.count { it.isChecked } != 0) {
                    for (device in mAGDeviceAdapter.data.filter { it.isChecked }) {
                        // The "all" row has an empty cs id and id, so it is left out. Only the
                        // trimmed cs ids of device rows are returned.
                        if (device.deviceCsId.isNotEmpty() && device.deviceId.isNotEmpty()) {
                            selectedDevices.add(device.deviceCsId.trim())
                        }
                    }

                    mOnDeviceChooseListener?.invoke(selectedDevices)

                    dismiss()
                }


            }


        }



        return dialogView
    }

    override fun onStart() {
        super.onStart()
        // On a screen 1080 px wide the dialog is 918 px wide. Its height is the screen height
        // minus the action, status and navigation bar heights.
        val width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
        val height = ScreenUtils.getScreenHeight() - BarUtils.getActionBarHeight() - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()
        val dialog = dialog
        val window = dialog!!.window
        window!!.setLayout(width, height)
        // Touches outside the window do not close the dialog.
        dialog.setCanceledOnTouchOutside(false)

    }

    /**
     * Replaced by show and read on every data emission to restore checks. The caller's list is
     * stored as passed, and no copy is made here.
     */
    private var selectedDevices = ArrayList<String>()

    fun setOnDeviceChooseListener(chooseListener: (adapter: ArrayList<String>) -> Unit) {
        onDeviceChooseListener = chooseListener
    }

    fun show(manager: FragmentManager, tag: String?, selectedDevice: ArrayList<String>) {
        // The ids are stored before super.show, so they are in place when the data observer reads
        // them.
        selectedDevices = selectedDevice
        super.show(manager, tag)
    }

    private val mAGDeviceAdapter by deviceAdapterLazy


    override fun dismiss() {
        super.dismiss()

        job?.cancel()

    }


    private fun initSubscriber() {

    }
}
