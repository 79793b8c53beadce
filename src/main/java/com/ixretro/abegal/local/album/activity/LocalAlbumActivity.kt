package com.ixretro.abegal.local.album.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton

import androidx.core.app.SharedElementCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.rxjava.rxlife.RxLife
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixretro.abegal.local.BR
import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.adapter.LocalAlbumAdapter
import com.ixretro.abegal.local.album.data.LocalAlbumItemSectionBean
import com.ixretro.abegal.local.album.utils.ABLocalFileUtil
import com.ixretro.abegal.local.album.viewmodel.LocalAlbumViewModel
import com.ixretro.abegal.local.databinding.LocalAlbumActivityBinding
import com.ixretro.abegal.utils.ABFileUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.dialog.ABDeviceChooseDialog
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.main.DeviceBean
import com.ixretro.database.wrapper.ABDeviceWrapper

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 本地相册，专门展示本地录像和图片
 */
@Route(path = "/local/LocalAlbumActivity")
class LocalAlbumActivity : LibBindingActivity<LocalAlbumActivityBinding, LocalAlbumViewModel>() {
    private val TAG: String = javaClass.name
    /**
     * Holds ".mp4" or ".png". It picks the active tab, which cache is filled or read, and which
     * MediaStore table notifySystemAlbum deletes from.
     */
    internal var FILE_PREFIX = ".mp4"
    internal var mEditModel: Boolean = false
    /**
     * cs_did values of the selected devices. filterSource keeps only items whose deviceID is in
     * this list, and skips device filtering entirely when the list is empty.
     */
    private var mDeviceList: ArrayList<String> = ArrayList()
    /**
     * Start and end of the chosen time window in epoch millis; -1 means no window. A start above 1
     * also restricts results to that start's calendar day.
     */
    private var mFilterStart = -1L
    private var mFilterEnd = -1L
    /**
     * Day last picked in the date picker; -1 means none. Only when all three are set is that day
     * highlighted again after a reload.
     */
    private var mYear = -1
    private var mMonth = -1
    private var mDay = -1
    /**
     * Collects the timeStamp of every bean passed to filterSource and is handed to the picker
     * through setDaysArr.
     */
    private var mDatePickerList: ArrayList<String> = ArrayList()
    /**
     * Per-type caches of scanned files. Null means not loaded yet; a scan that finds nothing
     * leaves them null, so the next visit scans again.
     */
    internal var mVideoBeans: ArrayList<LocalAlbumItemSectionBean>? = null
    internal var mImageBeans: ArrayList<LocalAlbumItemSectionBean>? = null

    companion object {
        /**
         * Cover of the item last opened. Kept in the companion so the exit shared-element callback
         * can find that grid cell again.
         */
        var mCurClickCover: String? = null
    }

    /**
     * Select-all checkbox: sets every adapter entry, section headers included, to the box's state,
     * then redraws the whole grid.
     */
    internal val mChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            mLocalAlbumAdapter.data.forEach {
                it.isChecked = isChecked
            }
            mLocalAlbumAdapter.notifyDataSetChanged()
        }
    }
    private val mDialog: ABLoadingDialog by lazy { ABLoadingDialog(true) }
    private val mDeviceChooseDialog: ABDeviceChooseDialog by lazy { ABDeviceChooseDialog() }
    internal val mLocalAlbumAdapter: LocalAlbumAdapter by lazy(LocalAlbumAdapterFactory)
    val mRxPermissions: RxPermissions by lazy { RxPermissions(this) }
    /**
     * Three items per row.
     */
    private val mLocalLayoutManager: GridLayoutManager by lazy { GridLayoutManager(this, 3) }
    override fun initContextLayout(): Int {
        return R.layout.local_album_activity
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Only the toolbar title is handled here. It is registered only when more than one device
     * exists (see initDeviceList). The isAdded check stops a fast second tap from showing the
     * chooser twice.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_toolbar_title -> {
                if (!mDeviceChooseDialog.isAdded) {
                    mDeviceChooseDialog.show(
                            supportFragmentManager,
                            LocalAlbumActivity::class.java.name,
                            mDeviceList
                    )
                }
            }

        }
    }

    /**
     * Order matters: mDeviceList is seeded and all listeners are set before the permission result
     * can trigger the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setCenterTitle(getString(R.string.all_device))
        initShareCallback()
        initFirstDeviceName()
        initTabMenu()
        initDeviceList()
        initLocalImageAndVideo()
        initCalendarView()
        initDialog()
        initDeletePanel()
        // Files are scanned only if READ_EXTERNAL_STORAGE is granted; on denial a toast is shown
        // and the grid stays empty.
        mRxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE).`as`(
                RxLife.`as`(this)
        ).subscribe { t ->
            if (t) {
                obtainLocalImageAndVideoSource()
            } else {
                CustomToast.showToastResource(com.ixretro.abegal.local.R.string.permission_request_denied)
            }
        }
        binding.tvToolbarRight.visibility = View.VISIBLE
        var swqw = Utils.getApp().applicationContext.externalMediaDirs
        val sdddq = Utils.getApp().applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath
        val sddwq = Utils.getApp().applicationContext.externalCacheDir!!.absolutePath

    }


    /**
     * After a device choice the title shows one of three things: the device name, with the ID from
     * ABUtil.obtainCSid when the name is empty; "all devices" when every device is chosen; or
     * "multiple devices" otherwise. The grid is then refiltered.
     */
    private fun initDialog() {
        mDeviceChooseDialog.setOnDeviceChooseListener { deviceIds ->
            ABLogUtil.LOGI(TAG, deviceIds.size.toString(), false)
            mDeviceList = deviceIds
            // The branches are tested in order, so a single chosen device shows its own name even
            // when only one device exists. Example: with 3 devices, choosing 3 gives "all" and
            // choosing 2 gives "multiple".
            when (deviceIds.size) {
                1 -> {
                    val obtainDeviceByDeviceCsDid = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(deviceIds[0])
                    var name: CharSequence? = obtainDeviceByDeviceCsDid.metadata.deviceName
                    if (name == null || name.isEmpty()) {
                        name = ABUtil.obtainCSid(obtainDeviceByDeviceCsDid.device.deviceMetadata.cs_did)
                    }
                    binding.tvToolbarTitle.text = name
                }
                ABDeviceWrapper.getInstance().obtainAllDeviceSize() -> {
                    binding.tvToolbarTitle.text = getString(R.string.all_device)
                }
                else -> {
                    binding.tvToolbarTitle.text = getString(R.string.multi_device)
                }
            }
            // The selection changes only mDeviceList, so this reuses the cached files instead of
            // scanning again.
            obtainLocalImageAndVideoSource()
        }
    }
    /**
     * Sets up the Edit/Cancel toolbar button, the select-all checkbox and the delete button.
     */
    private fun initDeletePanel() {
        binding.tvToolbarRight.text = getString(R.string.edit)
        binding.tvToolbarRight.gravity = Gravity.CENTER
        binding.tvToolbarRight.setOnClickListener {

            // With nothing shown there is nothing to edit, so the tap is ignored.
            if (mLocalAlbumAdapter.data.size == 0) return@setOnClickListener

            // Unchecks everything so that entering or leaving edit mode always starts with no
            // selection.
            for (datum in mLocalAlbumAdapter.data) {
                datum.isChecked = false
            }
            toggleEditModel(!mEditModel, true)
        }
        binding.cbAllSelected.setOnCheckedChangeListener(mChangeListener)
        binding.tvDelete.setOnClickListener(
                DeletePanelClickListener(
                        this
                )
        )

    }

    /**
     * 初始化共享元素
     *
     */
    private fun initShareCallback() {
        // On return from the detail screen, points the shared-element transition at the grid cell
        // whose cover matches mCurClickCover. The animation then lands on the item that was
        // opened.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                    names: MutableList<String>,
                    sharedElements: MutableMap<String, View>
            ) {
                if (mCurClickCover == null) return
                // Keeps the last index whose cover matches; stays 0 when nothing matches.
                var pos = 0
                mLocalAlbumAdapter.data.forEachIndexed { index, localAlbumItemSectionBean ->
                    if (localAlbumItemSectionBean.t?.cover == mCurClickCover) {
                        pos = index
                    }
                }
                // Returns null if that row is not laid out, for example after scrolling it off
                // screen; the mapping is then skipped and the default transition is used.
                val findViewHolderForLayoutPosition =
                        binding.rvLocalAlbum.findViewHolderForLayoutPosition(pos)
                val findViewById =
                        findViewHolderForLayoutPosition?.itemView?.findViewById<View>(R.id.iv_item_local_album_cover)
                        ?: return
                findViewById.isFocusableInTouchMode = true
                findViewById.requestFocus()

                // Replaces the view for the first shared name with the cell's cover view.
                sharedElements[names[0]] = findViewById
            }
        })
    }
    /**
     * Single entry point for reloading. The first time a tab is shown it scans disk, which in turn
     * calls filterSource. Later calls refilter the cached list directly. Example: opening the
     * photo tab for the first time with mImageBeans null scans; switching back to videos with
     * mVideoBeans set only refilters.
     */
    @SuppressLint("CheckResult")
    internal fun obtainLocalImageAndVideoSource() {
        if (FILE_PREFIX == ".mp4" && mVideoBeans == null) {
            ABLogUtil.LOGI("filterSource", ".mp4", false)
            obtainLocalSourceByFilePrefix()
            return
        }
        if (FILE_PREFIX == ".png" && mImageBeans == null) {
            ABLogUtil.LOGI("filterSource", ".png", false)
            obtainLocalSourceByFilePrefix()
            return
        }

        ABLogUtil.LOGI("filterSource", "else.mp4", false)
        // The non-null assertion relies on the two checks above having returned when the current
        // type's cache was null.
        filterSource(if (FILE_PREFIX == ".mp4") mVideoBeans!! else mImageBeans!!)
    }

    /**
     * Both tab buttons clear select-all, leave edit mode, reload the chosen type and swap the
     * highlighted style.
     */
    private fun initTabMenu() {
        binding.btLocalVideo.setOnClickListener {
            // If the box was checked, this also runs mChangeListener, which unchecks every current
            // item.
            binding.cbAllSelected.isChecked = false
            FILE_PREFIX = ".mp4";
            // isNotify is false because the reload that follows replaces the adapter data anyway.
            toggleEditModel(false, false)
            obtainLocalImageAndVideoSource()
            binding.btLocalVideo.background =
                    getDrawable(com.ixretro.abegal.local.R.drawable.bg_message_menu_selected)
            binding.btLocalVideo.setTextColor(resources.getColor(R.color.setting_line_press_color))
            binding.btLocalPhoto.background = null
            binding.btLocalPhoto.setTextColor(resources.getColor(R.color.colorBlack))
        }
        binding.btLocalPhoto.setOnClickListener {
            binding.cbAllSelected.isChecked = false
            FILE_PREFIX = ".png";
            toggleEditModel(false, false)
            obtainLocalImageAndVideoSource()
            binding.btLocalPhoto.background =
                    getDrawable(com.ixretro.abegal.local.R.drawable.bg_message_menu_selected)
            binding.btLocalPhoto.setTextColor(resources.getColor(R.color.setting_line_press_color))
            binding.btLocalVideo.background = null
            binding.btLocalVideo.setTextColor(resources.getColor(R.color.colorBlack))
        }
    }

    /**
     * Item taps go to ItemClickListener, which receives both the adapter and this activity.
     */
    private fun initLocalImageAndVideo() {
        mLocalAlbumAdapter.run {
            setOnItemClickListener(
                    ItemClickListener(
                            mLocalAlbumAdapter,
                            this@LocalAlbumActivity
                    )
            )
        }
        binding.rvLocalAlbum.run {
            layoutManager = mLocalLayoutManager
            adapter = mLocalAlbumAdapter
        }

    }

    /**
     * Sets up the date picker colours and its two callbacks: "all days" clears the filter, and a
     * picked range applies one.
     */
    private fun initCalendarView() {
        binding.dpLocalAlbum.allDay.setTextColor(
                resources.getColor(
                        R.color.setting_line_press_color
                )
        )
        binding.dpLocalAlbum.setFragmentManager(
                supportFragmentManager,
                R.color.setting_line_press_color
        )
        // Resets every date field to -1 so filterSource skips the day and time filters, then
        // reloads.
        binding.dpLocalAlbum.allDay.setOnClickListener {
            try {
                mYear = -1
                mMonth = -1
                mDay = -1
                mFilterStart = -1
                mFilterEnd = -1
                binding.dpLocalAlbum.resetIndex()
                obtainLocalImageAndVideoSource()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.dpLocalAlbum.setOnResultListener(object : OnResultListener {
            // Expects five values: year, month, day, start time and end time, with each time
            // holding hours and minutes. Any "-1" value means an incomplete choice and is ignored.
            override fun onResult(vararg results: Any?) {
                ABLogUtil.LOGI(TAG, results.toString(), false)
                var any = 0
                results.forEach {
                    if (it?.equals("-1") == true) any++
                }
                if (any >= 1) return
                // A result that is not five long leaves the current filter as it is but still
                // reloads.
                if (results.size == 5) {
                    // Start time "08:00" becomes "…08:00:00", while end time "09:30" below becomes
                    // "…09:30:59", so the end minute is included.
                    mFilterStart = ABTimeUtil.string2Millis(
                            "${results[0]}-${results[1]}-${results[2]} ${results[3]}:00",
                            "yyyy-MM-dd HH:mm:ss"
                    )
                    mFilterEnd = ABTimeUtil.string2Millis(
                            "${results[0]}-${results[1]}-${results[2]} ${results[4]}:59",
                            "yyyy-MM-dd HH:mm:ss"
                    )
                    mYear = results[0].toString().toInt()
                    mMonth = results[1].toString().toInt()
                    mDay = results[2].toString().toInt()
                }
                obtainLocalImageAndVideoSource()
            }
        })
    }

    /**
     * 根据条件过滤数据源
     *
     */
    @SuppressLint("CheckResult")
    private fun filterSource(beans: ArrayList<LocalAlbumItemSectionBean>) {
        // Runs on an io thread. It applies the device filter, adds one header per distinct
        // timeStamp, keeps only the picked day, applies the time window and sorts. It then emits
        // the list once without completing.
        Observable.create(ObservableOnSubscribe<ArrayList<LocalAlbumItemSectionBean>> {
            // Formatted even when no filter is set; it is used only when mFilterStart is above 1,
            // and only matches beans whose timeStamp uses the same yyyy-MM-dd form.
            val date = TimeUtils.millis2String(mFilterStart, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

            val source = ArrayList<LocalAlbumItemSectionBean>()
            val xcc = ArrayList<LocalAlbumItemSectionBean>()
            // An empty device list means no device filter, and the original list is used as it is.
            val filterBeans = if (mDeviceList.size > 0) ArrayList<LocalAlbumItemSectionBean>().apply {
                for (localAlbumItemSectionBean in beans) {
                    if (mDeviceList.contains(localAlbumItemSectionBean.deviceID)) {
                        add(localAlbumItemSectionBean)
                    }
                }
            } else beans
            // Distinct timeStamps in first-seen order. Each gets one header bean, built with true
            // and the timeStamp, placed ahead of the items. The item scan is linear.
            val mTimestamps = ArrayList<String>()
            for (localAlbumItemSectionBean in filterBeans) {
                val timeStamp = localAlbumItemSectionBean.timeStamp
                var singlePickTime = true
                for (mTimestamp in mTimestamps) {
                    if (mTimestamp == timeStamp) {
                        singlePickTime = false
                    }
                }
                if (singlePickTime) {
                    mTimestamps.add(timeStamp)
                    xcc.add(LocalAlbumItemSectionBean(true, timeStamp))
                }
            }
            // Headers come first here; their final position depends on the sort below.
            xcc.addAll(filterBeans)
            for (localAlbumItemSectionBean in xcc) {
                // Day filter: headers and items pass when their timeStamp string equals the picked
                // day.
                if (mFilterStart > 1L) {
                    if (localAlbumItemSectionBean.timeStamp == date) {
                        source.add(localAlbumItemSectionBean)
                    }
                } else {
                    source.add(localAlbumItemSectionBean)
                }
            }
            val configureTimeRange = ArrayList<LocalAlbumItemSectionBean>()

            for (filter in source) {
                if (mFilterStart > -1 && mFilterEnd > -1) {
                    // Section headers carry no data and always pass the time range check
                    val time = filter.t?.time
                    // Both bounds are exclusive. With a window of 08:00:00 to 09:30:59, an item
                    // stamped exactly 08:00:00.000 is dropped.
                    if (time == null || (time > mFilterStart && time < mFilterEnd)) {
                        configureTimeRange.add(filter)
                    }
                } else {
                    configureTimeRange.add(filter)
                }
            }
            // Ordering comes from LocalAlbumItemSectionBean's own comparison.
            configureTimeRange.sort()
            it.onNext(configureTimeRange)
        })
                .doOnSubscribe { showDialog() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.`as`(this))
                .subscribe({
                    mDatePickerList.clear()
                    for (localAlbumItemSectionBean in beans) {
                        mDatePickerList.add(localAlbumItemSectionBean.timeStamp)
                    }
                    ABLogUtil.LOGI(
                            TAG,
                            "onSelectedDays position : ${mDatePickerList.size}",
                            false
                    )
                    // Runs on the main thread: refreshes the picker's day list, restores the
                    // highlighted day, then shows the result or the empty state.
                    binding.dpLocalAlbum.setDaysArr(mDatePickerList)
                    // The day is highlighted only when a full date was picked; otherwise the
                    // picker keeps its "all days" state.
                    if (mYear != -1 && mMonth != -1 && mDay != -1) {
                        try {
                            ABLogUtil.LOGI(TAG, "onSelectedDays position : ${mDay - 1}", false)
                            binding.dpLocalAlbum.allDaySelected(false)
                            binding.dpLocalAlbum.notiflyMonth(mYear, mMonth, mDay)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    binding.dpLocalAlbum.onSelectedDays(mDay - 1, true)
                    // An empty result also disables the Edit button, through setEmpty.
                    if (it == null || it.isEmpty()) {
                        setEmpty()
                    } else {
                        // Replaces the whole list and makes Edit usable again.
                        mLocalAlbumAdapter.setNewData(it)
                        binding.tvToolbarRight.isEnabled = true
                        binding.tvToolbarRight.setTextColor(
                                ABResourcesUtil.getColor(
                                        R.color.colorBlack
                                )
                        )
                    }
                    // Each reload starts at the top of the grid.
                    binding.rvLocalAlbum.scrollToPosition(0)
                    dismissDialog()
                }, {
                    setEmpty()
                    dismissDialog()
                    ABLogUtil.LOGE(
                            TAG,
                            "filterSource : ${it.message}",
                            false,
                            true
                    )
                })
    }

    /**
     * Empty state: Edit is disabled and greyed, the list is cleared and the no-data view is shown.
     * The loading dialog is closed here too, because the scan path can end here without calling
     * filterSource.
     */
    private fun setEmpty() {
        dismissDialog()
        binding.tvToolbarRight.isEnabled = false
        binding.tvToolbarRight.setTextColor(
                ABResourcesUtil.getColor(
                        R.color.colorDividing
                )
        )
        // Clears the adapter's list in place before redrawing, so no stale items remain.
        mLocalAlbumAdapter.data.clear()
        mLocalAlbumAdapter.notifyDataSetChanged()
        mLocalAlbumAdapter.setEmptyView(getString(R.string.no_data))
    }

    /**
     * Starts with every known device selected, adding each cs_did only once.
     */
    private fun initFirstDeviceName() {
        ABDeviceWrapper.getInstance().obtainAllDeviceNoSync().forEach {
            val cs_did = it?.device?.deviceMetadata?.cs_did.toString()
            if (!mDeviceList.contains(cs_did)) mDeviceList.add(cs_did)
        }
    }

    /**
     * Scans the app's local album root for files ending with FILE_PREFIX. The result is copied
     * into a new list, stored in the cache for the scanned type and, if that type is still shown,
     * passed to filterSource. An
     * empty result or an error leads to setEmpty, and the cache stays null.
     */
    @SuppressLint("CheckResult")
    private fun obtainLocalSourceByFilePrefix() {
        val prefix = FILE_PREFIX
        val flowable =
                ABLocalFileUtil.obtainLocalFilterFile(
                        FILE_PREFIX,
                        ABFileUtil.getLocalAlbumRootDir(getString(R.string.toco_app_name))
                )
        flowable .doOnSubscribe { showDialog() }
                .`as`(RxLife.`as`(this))
                .subscribe({ arrayList ->
                    if (prefix == ".mp4") {
                        // The type is taken when the scan starts, so the result is cached under
                        // the type that was scanned and shown only if that tab is still active.
                        if (arrayList.isEmpty()) {
                            if (prefix == FILE_PREFIX) setEmpty() else dismissDialog()
                            return@subscribe
                        }
                        val videoBeans = ArrayList<LocalAlbumItemSectionBean>()
                        videoBeans.addAll(arrayList)
                        mVideoBeans = videoBeans
                        if (prefix == FILE_PREFIX) filterSource(videoBeans)
                    } else {
                        if (arrayList.isEmpty()) {
                            if (prefix == FILE_PREFIX) setEmpty() else dismissDialog()
                            return@subscribe
                        }

                        val imageBeans = ArrayList<LocalAlbumItemSectionBean>()
                        imageBeans.addAll(arrayList)
                        mImageBeans = imageBeans
                        if (prefix == FILE_PREFIX) filterSource(imageBeans)
                    }

                    dismissDialog()
                }) {
                    setEmpty()
                }
    }


    /**
     * Re-runs whenever the device list changes. With no devices the title says "all" and nothing
     * changes. With one device the title shows its name or ID and the dropdown is disabled. With
     * more, the title says "all" and tapping it opens the device chooser.
     */
    private fun initDeviceList() {
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this,
                Observer<List<DeviceBean>> {
                    if (it == null || it.isEmpty()) {
                        setCenterTitle(getString(R.string.all_device))
                        return@Observer
                    }
                    if (it.size == 1) {
                        val any = it[0]?.metadata?.deviceName
                        setCenterTitle(
                                if (any == null || any.isEmpty())
                                    ABUtil.obtainCSid(it[0]?.device?.deviceMetadata?.cs_did)
                                else it[0]?.metadata?.deviceName
                        )
                        binding.llToolbarTitle.setOnClickListener(null)
                        binding.icDropDown.visibility = View.INVISIBLE
                    } else {
                        setCenterTitle(getString(R.string.all_device))
                        // This activity's onClick opens the chooser for this view.
                        binding.llToolbarTitle.setOnClickListener(this)
                        binding.icDropDown.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * 通知系统相册
     */
    internal fun notifySystemAlbum(path: String) {
        // Removes the system gallery entry whose file path equals path, from the image table on
        // the photo tab or from the video table otherwise. The gallery then stops listing a file
        // removed from local storage.
        val uri: Uri
        val selection: String
        if (FILE_PREFIX == ".png") {
            // 从系统相册中移除图片记录
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = MediaStore.Images.Media.DATA + "=?"
        } else {
            // 从系统相册中移除视频记录
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            selection = MediaStore.Video.Media.DATA + "=?"
        }
        Utils.getApp().applicationContext.contentResolver.delete(
                uri,
                selection,
                arrayOf(path)
        )
    }

    /**
     * Posted to the UI thread because callers may run on a background thread. The isAdded check
     * skips dialogs that are not showing, and any exception is only printed.
     */
    private fun dismissDialog() {
        runOnUiThread {
            try {
                if (mDialog != null && mDialog.isAdded) {
                    mDialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isShow switches both the adapter's checkbox mode and the toolbar: the delete panel is shown
     * and the button reads "Cancel", or the panel is hidden and the button reads "Edit". isNotify
     * is passed to the adapter's setEditModel unchanged.
     */
    internal fun toggleEditModel(isShow: Boolean, isNotify: Boolean) {
        mEditModel = isShow
        mLocalAlbumAdapter.setEditModel(mEditModel, isNotify)
        if (mEditModel) {
            binding.clDeletePanel.visibility = View.VISIBLE
            binding.tvToolbarRight.setText(R.string.cancel)
        } else {
            binding.clDeletePanel.visibility = View.GONE
            binding.tvToolbarRight.setText(R.string.edit)
        }

    }

    /**
     * Called from doOnSubscribe, which runs on the thread that subscribes. In filterSource that is
     * the io thread, because subscribeOn comes after it, so showing the dialog is posted to the UI
     * thread. The isAdded guard prevents showing it twice.
     */
    internal fun showDialog() {
        runOnUiThread {
            try {
                if (mDialog != null && !mDialog.isAdded) {
                    mDialog.show(supportFragmentManager, this.javaClass.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
