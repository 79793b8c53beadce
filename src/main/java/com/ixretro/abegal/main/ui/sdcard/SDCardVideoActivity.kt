/*
 * Plays back recorded video files that a device lists through ABPlayerController. It gets or
 * creates the controller for a device id, connects it, fetches the years and then the months that
 * have recordings, marks those days on the date picker, and lists one day's files page by page in
 * a refreshable list whose rows start playback. Control runs connectAndLoadAll → loadData →
 * insertData → loadFileByDay → startRecordPlay. The selected year, month, day, time window, page
 * and push-mode filter live in fields that every step reads as its defaults. Native player events
 * are posted to the main thread before they touch views, and network changes, the mobile-data
 * prompt and lifecycle callbacks all disconnect or reconnect the controller and re-run that chain.
 */
package com.ixretro.abegal.main.ui.sdcard

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.rxjava.rxlife.RxLife
import com.ixretro.abegal.abplayer.jni.ABPlayer
import com.ixretro.abegal.abplayer.jni.ABPlayerController
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainSdcardVideoActivityBinding
import com.ixretro.abegal.main.ui.sdcard.adaper.VideosAdapter
import com.ixretro.abegal.main.ui.sdcard.viewmodel.SDCardVideoViewModel
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABNetworkUtil
import com.ixretro.abegal.utils.ABSharedUtil
import com.ixretro.abegal.utils.ABStringUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.receiver.ABNetworkStatusReceiver
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.database.data.local.TabMenuItemBean
import com.ixretro.database.data.local.tfcard.TFFileDayResultBean
import com.ixretro.database.data.local.tfcard.TFFileMonthResultBean
import com.ixretro.database.data.local.tfcard.TFVideoItemBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABUserWrapper
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt
import java.util.concurrent.TimeUnit

/**
 * Screen reachable by its route path. It is also the TextureView's surface listener, registered in
 * initListener, so the surface callbacks near the end of the class pass the rendering surface to
 * the controller.
 */
@Route(path = "/main/SDCardVideoActivity")
open class SDCardVideoActivity : LibBindingActivity<MainSdcardVideoActivityBinding, SDCardVideoViewModel>(),
    TextureView.SurfaceTextureListener, CancelAdapt {
    companion object {
        private const val TAG = "SDCardVideoActivity"
    }

    /**
     * Index in mVideosAdapter.data of the file last passed to startRecordPlay. When a recording
     * ends, the event handler compares it with the last index to choose between advancing to the
     * next row and handling the end of the list.
     */
    private var mCurrentItemPosition = 0

    /**
     * Last progress value reported by the player view's stop callback when the user pauses.
     */
    private var mCurrentItemProgress = 0

    /**
     * True when the last page response had end == 1. It is read when the final row finishes
     * playing and when a page arrives.
     */
    private var mIsEnd: Boolean = false

    /**
     * Zero-based page index sent to getRecordFiles. It is reset to 0 for a fresh query and
     * incremented by load-more. Page 0 replaces the adapter rows and later pages are appended.
     */
    internal var mPage: Int = 0

    /**
     * sdk播放管理
     */
    internal var mPlayerController: ABPlayerController? = null
    /**
     * Surface texture currently given to the controller. It is set on availability or after a
     * connect and cleared on stop, on destroy, or when mobile-data playback is blocked. The
     * delayed task after rotation re-attaches the surface only while this is non-null.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * Selected date parts as strings. They stay empty until insertData fills them from the
     * earliest recorded day or the date picker returns a choice, and loadFileByDay does nothing
     * while any of them is empty.
     */
    private var mCurYear = ""
    private var mCurDay = ""
    private var mCurMonth = ""
    private var mAllDaysArr: ArrayList<String>? = ArrayList()
    /**
     * Years with recordings, parsed from the JSON the device returns. While it is empty, loadData
     * fetches it again.
     */
    private var mYearList = ArrayList<String>()
    /**
     * Month and day records per year, filled by getRecordAllMonths. loadData treats them as
     * complete when their count equals mYearList's count.
     */
    internal var mMonthList = ArrayList<TFFileMonthResultBean>()
    /**
     * Time window as HHmm strings. The defaults 0000 and 2359 cover the whole day, and a picker
     * result replaces them with the colon removed, so 08:30 becomes 0830.
     */
    private var mStartTime = "0000"
    private var mEndTime = "2359"
    /**
     * Number of files requested per page.
     */
    private var mPageTotal = 20
    /**
     * Push-mode filter sent to getRecordFiles. -1 matches the first tab, and the other values are
     * the tab tags.
     */
    private var mPushMode = -1
    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * main looper. It carries native player events onto the main thread and delays the surface
     * re-attach after rotation.
     */
    private val mHandler: Handler = Handler()
    /**
     * Lets the first onResume skip its reconnect, because onCreate has already started one.
     */
    private var mIsFristEnter = true
    /**
     * Orientation flag kept by onConfigurationChanged. It chooses between the loading dialog and
     * the in-player spinner, and it decides how back and full screen behave.
     */
    private var portrait = true

    /**
     * Whether the mobile-data prompt may still appear on this screen. Either continue button
     * clears it, and so does any startRecordPlay call made inside the 30-day window.
     */
    private var mIsMobileTips = true

    /**
     * 手机或服务器状态回调
     */
    val mOnEventCallBackListener = object : ABPlayer.OnEventCallBackListener{
        // Receives events for every player. Only events whose handle matches this screen's
        // controller are handled. All handling is posted to mHandler so view updates run on the
        // main thread.
        override fun onEventCallback(playerHandler: Long, msg: Int, value: Int, extra: Double) {
            mPlayerController?.let {
                if(it.getPlayerHandler()==playerHandler){
                    mHandler.post {
                        // Labels from the logs: 1 is the first frame, 6 is the end of the
                        // recording, 2 is the maximum seek value and 5 is no data. 3 moves the
                        // seek bar, -187 and 4 are ignored, and any other code disconnects and
                        // shows the network error after one second.
                        when(msg){
                            1 -> {
                                ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false)
                                getVideoData()
                            }
                            6 -> {
                                ABLogUtil.LOGI(TAG, "MSG_REC_VIDEO_OVER value : $value", false)
                                binding.vpSdcardVideo.stop()
                                // Only value 0 advances playback. Other end values just leave the
                                // player stopped.
                                when(value){
                                    0->{
                                        // Example with 20 rows: position 19 is the last. If mIsEnd
                                        // is true the end tip appears and its button replays row
                                        // 19. Otherwise stopRecordPlay runs, and then l() is
                                        // called on the refresh layout.
                                        if (mCurrentItemPosition == mVideosAdapter.data.size - 1) {
                                            //最后一条播放完 查看是否有下一页数据
                                            if (mIsEnd) {
                                                binding.vpSdcardVideo.getCLSdcardVideoPlayTips().visibility = View.VISIBLE
                                                binding.vpSdcardVideo.hiddenLoading()
                                                //提示到底了
                                                binding.vpSdcardVideo.getTVSdcardVideoPlayTips().text =
                                                    getString(R.string.sdcard_list_end)
                                                // The tip's button hides the tip and restarts the
                                                // same final recording.
                                                binding.vpSdcardVideo.getBTSdcardVideoPlayTips().setOnClickListener {
                                                    binding.vpSdcardVideo.getCLSdcardVideoPlayTips().visibility = View.GONE
                                                    startRecordPlay(mCurrentItemPosition)
                                                }
                                            } else {
                                                mPlayerController!!.stopRecordPlay()
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe {
                                                        binding.srlSdcardVideos.autoLoadMore()
                                                    }
                                            }
                                            // Leaves the posted block so that the advance to
                                            // position + 1 below does not run at the last row,
                                            // where that index would be past the adapter data.
                                            return@post
                                        }
                                        ABLogUtil.LOGI(TAG, "播放结束  $value", false)
                                        // Plays the next row, so the files of the day play one
                                        // after another.
                                        startRecordPlay(mCurrentItemPosition + 1)
                                    }
                                    else->{}
                                }
                            }
                            2 -> {
                                ABLogUtil.LOGI(TAG, "MSG_RETURN_SEEK_MAX  $value", false)
                                // Sets the seek bar range. The msg 3 progress values are positions
                                // within this range.
                                binding.vpSdcardVideo.setMaxSeek(value)
                            }
                            3 -> binding.vpSdcardVideo.seekProgress(value)
                            5 -> {
                            ABLogUtil.LOGI(TAG, "MSG_NO_DATA", false)
                            // The player view shows its spinner until data arrives again.
                            binding.vpSdcardVideo.showLoading()
                        }
                            -187, 4->{
                            }
                            else->{
                                ABLogUtil.LOGI(TAG,"msg != JNIErrorCode.ERROR_P2P_NO_OPERATION msg : $msg", false)
                                // The disconnect runs on the io scheduler, and a one-second delay
                                // comes before the error UI is shown on the main thread.
                                mPlayerController!!.disconnect().subscribeOn(Schedulers.io())
                                    .delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        networkError()
                                    }
                            }
                        }

                    }

                }
            }

        }

    }
    /**
     * Rebuilds the connection and restarts the listing chain. Pending controller work is disposed
     * first. Status 0 to 3 disconnects and then connects, and any other status connects and then
     * stops live play. Success leads to loadData. Failure hides the loading UI and shows the
     * network error.
     */
    internal fun connectAndLoadAll() {
        mPlayerController!!.dispose()
        val observable = when {
            mPlayerController!!.getConnectStatus() == 1 ->{
                ABLogUtil.LOGI(TAG, "connectAndLoadAll into 1 ", false)
                mPlayerController!!.disconnect().observeOn(Schedulers.io()).flatMap{mPlayerController!!.connect() }
            }
            mPlayerController!!.getConnectStatus()==2 ->{
                ABLogUtil.LOGI(TAG, "connectAndLoadAll into 1 ", false)
                mPlayerController!!.disconnect().observeOn(Schedulers.io()).flatMap{mPlayerController!!.connect() }
            }
            mPlayerController!!.getConnectStatus()==0||
                    mPlayerController!!.getConnectStatus()== 3 ->{
                mPlayerController!!.disconnect().observeOn(Schedulers.io()).flatMap{mPlayerController!!.connect() }
            }
            else-> {
                ABLogUtil.LOGI(TAG, "connectAndLoadAll into 2 ", false)
                mPlayerController!!.connect().observeOn(Schedulers.io()).flatMap {
                    mPlayerController!!.stopLivePlay()
                }
            }
        }
        // The success consumer runs on the main thread because it touches the TextureView. The
        // event listener is subscribed only after a successful connect. If surfaceTexture is still
        // null here, onSurfaceTextureAvailable attaches the surface later.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> {
                ABPlayer.subscribeListener(mOnEventCallBackListener)
                binding.vpSdcardVideo.getABTextureView().getTextureView().run {
                    surfaceTexture?.let { surface ->
                        mPlayerController!!.setSurface(Surface(surface))
                        mSurfaceTexture = surface
                    }
                }
                ABLogUtil.LOGI(TAG, "connect onNext code : $it", false)
                loadData()
            }
                , Consumer<Throwable> {
                    ABLogUtil.LOGI(TAG, "connect onError : ${it.message}", false)
                    dismissDialogLoading()
                    networkError()
                }
                , Action {
                }
                , Consumer<Disposable> {
                }
            )

    }

    /**
     * loading dialog
     */
    private val mABLoadingDialog: ABLoadingDialog? by lazy {
        // Lazy, so the dialog is created on first use, and showDialogLoading and
        // dismissDialogLoading share the same instance.
        ABLoadingDialog(true)
    }
    /**
     * 本地视频列表
     */
    private val mVideosAdapter: VideosAdapter by lazy {
        // Rows of the selected day's files. The isChecked flag marks the row being played.
        VideosAdapter()
    }

    /**
     * Shared by both month-fetch paths in loadData. A result of 0 means the year and month lists
     * are ready, so insertData runs. Any other code, or an error, hides the loading UI and shows
     * the no-data text.
     */
    private var loadDataObserver = object : Observer<Int> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: Int) {
            ABLogUtil.LOGI(TAG, "loadData onNext code : $t", false)
            if (t == 0) {
                insertData()
            } else {
                dismissDialogLoading()
                showNoData(R.string.no_data)
            }
        }

        override fun onError(e: Throwable) {
            ABLogUtil.LOGI(TAG, "loadData onError : ${e.message}", false)
            dismissDialogLoading()
            showNoData(R.string.no_data)
        }

        override fun onComplete() {
        }
    }

    /**
     * Registered in onCreate, removed in onStop and registered again on resume. On every network
     * change it stops player event delivery and disconnects, then routes 3 to networkWifi, 4 to
     * networkMobile and anything else to networkError. A later successful connect in
     * connectAndLoadAll subscribes the event listener again.
     */
    private val mOnNetworkListener = object : ABNetworkStatusReceiver.NetworkChangeListener {
        override fun onNetworkChanged(msg: Int) {
            ABPlayer.unSubscribeListener(mOnEventCallBackListener)
            mPlayerController!!.disconnect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                when(msg){
                    3-> networkWifi()
                    4-> networkMobile()
                    else-> networkError()
                }
            }
        }
    }
    /**
     * Hides whichever loading UI showDialogLoading chose. The dialog is dismissed only if it is
     * currently added, and the player spinner is hidden only in landscape.
     */
    internal fun dismissDialogLoading() {
        ABLogUtil.LOGI(TAG, "portrait : $portrait", false)
        if (mABLoadingDialog != null) {
            if (mABLoadingDialog?.isAdded!!) {
                // onStop calls this after the state is saved
                mABLoadingDialog?.dismissAllowingStateLoss()
            }
        }
        if (!portrait) {
            binding.vpSdcardVideo.hiddenLoading()
        }
    }

    /**
     * Sets up the date picker. Its result array is year, month, day, start time and end time.
     */
    private fun initCalendarView() {
        binding.dpSdcardVideo.allDay.setTextColor(resources.getColor(R.color.setting_line_press_color))
        binding.dpSdcardVideo.setFragmentManager(
            supportFragmentManager,
            R.color.setting_line_press_color
        )

        binding.dpSdcardVideo.setPadding(20)

        // The all-day option is hidden and given a click handler that does nothing.
        binding.dpSdcardVideo.allDay.visibility = View.GONE
        binding.dpSdcardVideo.allDay.setOnClickListener { }
        binding.dpSdcardVideo.setOnResultListener(object : OnResultListener {
            override fun onResult(os: Array<Any>) {
                // If any element equals the string "-1", the whole result is ignored. Only a
                // complete five-element result changes the selection.
                var count = 0
                for (o in os) {
                    if (o == "-1") {
                        count++
                    }
                }
                if (count >= 1) {
                    return
                }
                if (os.size == 5) {
                    mCurYear = os[0].toString()
                    mCurMonth = os[1].toString()
                    mCurDay = os[2].toString()

                    mStartTime = os[3].toString().replace(":", "")
                    mEndTime = os[4].toString().replace(":", "")

                    ABLogUtil.LOGI(TAG,"===========>  setOnResultListener  mCurYear ： " + mCurYear + " , mCurMonth ： " + mCurMonth + " , mCurDay ： " + mCurDay
                                     + " , mStartTime ： " + mStartTime + " , mEndTime ： " + mEndTime, false)

                    // A new date or time window always restarts from page 0.
                    mPage = 0
                    refreshData()
                }
            }
        })
    }

    /**
     * Connects the player view's buttons to the controller. Each action returns early while no
     * controller exists.
     */
    private fun initListener() {
        binding.vpSdcardVideo.setTFVideoPlayerListener(object : ABSDCardVideoPlayer.TFVideoPlayerListener {
            override fun full() {
                // Full screen flips the orientation: portrait requests landscape, and landscape
                // resets the full status to 0 and requests portrait. The layout itself is rebuilt
                // in onConfigurationChanged.
                var requestOrientation: Int = if (portrait) {

                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {

                    binding.vpSdcardVideo.setFullStatus(0)

                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                requestedOrientation = requestOrientation
            }

            override fun play() {
                if (mPlayerController == null) {
                    return
                }
                // Resumes the paused recording on the device side.
                mPlayerController!!.recordReStart()
            }

            override fun stop(progress: Int) {
                if (mPlayerController == null) {
                    return
                }
                mCurrentItemProgress = progress
                mPlayerController!!.recordPause()
            }

            override fun seek(progress: Int) {
                if (mPlayerController == null) {
                    return
                }
                ABLogUtil.LOGI(TAG, " seek to progress : $progress", false)
                seekRecordPlay(progress)
            }
            override fun changeControllerPanel() {
            }
            override fun IsMute() {

            }

            override fun live() {
            }

        })

        // Registering here is what makes onSurfaceTextureAvailable give the rendering surface to
        // the controller.
        binding.vpSdcardVideo.getABTextureView().getTextureView().run {
            surfaceTextureListener = this@SDCardVideoActivity
        }
        // Playback renders into the ABTextureView's inner texture, and the player view's other
        // texture view is hidden.
        binding.vpSdcardVideo.getABTextureView().visibility = View.VISIBLE
        binding.vpSdcardVideo.getTextureView().visibility = View.GONE
        binding.vpSdcardVideo.getFullToolBar().setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Vertical list. Tapping a row plays that file through startRecordPlay, which also marks the
     * row as checked.
     */
    private fun initLocalVideos() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvSdcardVideos.layoutManager = layoutManager
        //adapter
        mVideosAdapter.bindToRecyclerView(binding.rvSdcardVideos)
        //set click listener
        mVideosAdapter.setOnItemClickListener { _, _, position ->
            startRecordPlay(position)
        }
    }

    /**
     * Pull-to-refresh restarts at page 0. Load-more advances mPage and fetches that page with the
     * current date, window and filter.
     */
    private fun initRefreshLayout() {
        binding.srlSdcardVideos.setOnRefreshListener {
            mPage = 0
            refreshData()
        }
        binding.srlSdcardVideos.setOnLoadMoreListener {
            mPage++
            loadFileByDay()
        }
    }

    /**
     * Tabs filter by push mode, and each tab's tag is the mode as a string. Only the first tab,
     * tagged "-1", starts selected.
     */
    private fun initTabMenu() {
        val list: ArrayList<TabMenuItemBean> = ArrayList<TabMenuItemBean>().apply {
            add(TabMenuItemBean(getString(R.string.all), "-1", true))
            add(TabMenuItemBean(getString(R.string.push_mobile_sensor), "2", false))
            add(TabMenuItemBean(getString(R.string.push_sos_on), "6", false))
            add(TabMenuItemBean(getString(R.string.push_device_up), "0", false))
            add(TabMenuItemBean(getString(R.string.push_permanent_recording), "5", false))
        }
        for (bean in list) {
            //设置tablayout
            binding.tlTfList.addTab(binding.tlTfList.newTab().setTag(bean.tag).setText(bean.title), bean.isChecked)
        }
        binding.tlTfList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // A missing or non-numeric tag falls back to -1, the value of the first tab.
                val mode = try {
                    p0!!.tag.toString().toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                mPushMode = mode
                // Playback of the current file is stopped before the list is reloaded for the new
                // mode at page 0.
                mPlayerController!!.stopRecordPlay().observeOn(AndroidSchedulers.mainThread()).subscribe()

                mPage = 0
                refreshData()
            }
        })
    }
    /**
     * 设置文件列表
     */
    internal fun insertData() {
        // Sorts years, months and the first month's days so that index 0 is the earliest. The
        // method expects non-empty lists; the empty-year paths in loadData end in showNoData
        // instead.
        mYearList.sort()
        mMonthList.sort()
        val firstMonthBean = mMonthList[0]
        val firstDateBeanList = firstMonthBean.getDatelist()!!
        firstDateBeanList.sort()
        firstDateBeanList[0].getDate().sort()
        // The year comes from mYearList, while month and day come from the first month bean. They
        // are used only as defaults.
        var year = mYearList[0]
        var month = firstDateBeanList[0].getMonth()

        var day = firstDateBeanList[0].getDate()[0]

        ABLogUtil.LOGI(TAG,"insertData mCurYear : $mCurYear , mCurMonth : $mCurMonth , mCurDay : $mCurDay ", false)

        // A date that is already selected, from the picker or an earlier load, is kept. On first
        // load, when all three are empty, they become the earliest year, month and day.
        if(mCurYear=="" || mCurMonth =="" || mCurDay==""){
            mCurYear = year
            mCurMonth = month
            mCurDay= day
        }

        // Builds one "year-month-day" string per recorded day on the io scheduler. The strings
        // then go to the date picker on the main thread so it can mark those days.
        Observable.create(ObservableOnSubscribe<java.util.ArrayList<String>> {
            val daysStrArr = java.util.ArrayList<String>()
            for (yearBean in mMonthList) {
                yearBean.getDatelist().let {
                    for (dateBean in yearBean.getDatelist()) {
                        for (day in dateBean.getDate()) {
                            val recordDay = yearBean.getYear() + "-" + dateBean.getMonth() + "-" + day
                            ABLogUtil.LOGI(TAG, "day : " + recordDay + " ", false)
                            daysStrArr.add(recordDay)
                        }
                    }
                }
            }
            it.onNext(daysStrArr)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.dpSdcardVideo.setDaysArr(it)

                // Moves the picker to the selected month and selects the day. The day's index is
                // day minus 1, so day 7 is index 6. A part that is not numeric is caught and only
                // its stack trace is printed.
                if(mCurYear!="" && mCurMonth!="" && mCurDay!=""){
                    try {
                        ABLogUtil.LOGI(TAG,"onSelectedDays position : " + (mCurDay.toInt() - 1), false)
                        binding.dpSdcardVideo.notiflyMonth(mCurYear.toInt(), mCurMonth.toInt(), mCurDay.toInt())
                        binding.dpSdcardVideo.onSelectedDays(mCurDay.toInt() - 1, false)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }

            }

        // The file query starts at once and does not wait for the picker update above.
        loadFileByDay(year = mCurYear, month = mCurMonth, day = mCurDay)
    }

    /**
     * Has three paths. With no years cached, it fetches and parses the years, then fetches the
     * months unless they are already complete. With both lists complete, it calls insertData
     * directly. With years cached but months incomplete, it fetches only the months.
     */
    private fun loadData() {
        //获取录像文件年列表
        val yearListBuffer = ByteArray(10 * 1024)
        if(mYearList.size==0){
            ABLogUtil.LOGI(TAG,"loadData : 1", false)
            mPlayerController!!.getRecordYears(yearListBuffer).observeOn(Schedulers.io())
                .flatMap {
                    if (it == 0) {
                        val yearListStr = ABStringUtil.byte2String(yearListBuffer)
                        ABLogUtil.LOGI(TAG,"yearListStr : $yearListStr", false)
                        // An empty JSON array becomes error -210, which loadDataObserver reports
                        // as no data.
                        if (yearListStr=="[]"){
                            return@flatMap Observable.error<Int>(Throwable((-210).toString()))
                        }
                        mYearList = ABGsonUtil.fromJsonUnderScoreStyle(yearListStr, object : TypeToken<ArrayList<String>>() {}.type)
                        mYearList.sort()
                        ABLogUtil.LOGI(TAG,"mYearList!!.sort() : "+ mYearList.toString(), false)
                        // 【获取录像文件年列表】
                        //2.获取录像文件-年-月-天列表
                        if (mYearList.isEmpty()) {
                            return@flatMap Observable.just(-210)
                        } else {
                            // When there is one month entry per year, the month fetch is skipped
                            // and 0 goes straight to loadDataObserver, which calls insertData.
                            if(mMonthList.size!=0 &&mMonthList.size==mYearList.size){
                                return@flatMap Observable.just(0)
                            }else{
                                return@flatMap mPlayerController!!.getRecordAllMonths(mMonthList)
                            }
                        }
                    } else {
                        // Any nonzero result from getRecordYears becomes an error whose message is
                        // that code.
                        return@flatMap Observable.error<Int>(Throwable(it.toString()))
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribe(loadDataObserver)

        }else if(mMonthList.size!=0 &&mMonthList.size==mYearList.size){
            ABLogUtil.LOGI(TAG,"loadData : 3", false)
            insertData()

        }else{
            ABLogUtil.LOGI(TAG,"loadData : 2", false)
            mPlayerController!!.getRecordAllMonths(mMonthList).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadDataObserver)

        }
    }

    /**
     * Each parameter defaults to its matching field, so a plain call queries the current
     * selection, page and filter. No request is made while year, month or day is empty. The reply
     * is read from a 10240-byte buffer as JSON into TFFileDayResultBean.
     */
    private fun loadFileByDay(year: String = mCurYear,month: String=mCurMonth
                              ,day: String=mCurDay
                              ,startTime: String=mStartTime,endTime: String = mEndTime, page: Int?=mPage
                              ,pageTotal: Int?=mPageTotal,mode: Int? = mPushMode){
        if (year=="" ||month==""||day==""){
            return
        }
        showDialogLoading()

        ABLogUtil.LOGI(TAG,"loadFileByDay year: $year, month: $month, day: $day, startTime: $startTime, endTime: $endTime, page: $page, pageTotal: $pageTotal, mode: $mode", false)

        val fileListBuffer = ByteArray(10 * 1024)
        // Year, month and day are joined without separators, so month "03" and day "07" are sent
        // after the year as "...0307".
        mPlayerController!!.getRecordFiles(year + month + day, startTime, endTime,
            page!!, pageTotal!!, mode!!, fileListBuffer).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Int> {
                dismissDialogLoading()

                val files = ABStringUtil.byte2String(fileListBuffer)
                ABLogUtil.LOGI(TAG,"getRecordFiles onNext code : ${it} , page : $mPage , files :" + files, false)
                val tfFileResultBean =
                    ABGsonUtil.gsonToBean(files, TFFileDayResultBean::class.java)

                // An empty first page means the day has no files, so the no-data view replaces the
                // list. An empty later page is handled further down.
                if (mPage == 0) {
                    if (tfFileResultBean.getData() == null ||
                        tfFileResultBean.getData().size == 0
                    ) {
                        showNoData(R.string.no_data)
                        return@Consumer
                    }
                }
                showVideoList()

                val videoItemBeanList = ArrayList<TFVideoItemBean>()
                // Each row carries the selected date fields plus file name, duration and type.
                // recordTime, which is the joined date, and fileName are what startRecordPlay
                // later passes to the controller.
                for (fileBean in tfFileResultBean.getData() ?: emptyList()) {
                    val videoItemBean = TFVideoItemBean()
                    videoItemBean.setYear(mCurYear)
                    videoItemBean.setMonth(mCurMonth)
                    videoItemBean.setDay(mCurDay)
                    videoItemBean.setFileName(fileBean.getFile())
                    videoItemBean.setRecordDuration(fileBean.getLast())
                    //年月日
                    var recordTime = year + month + day
                    videoItemBean.setRecordTime(recordTime)
                    ABLogUtil.LOGI(TAG,"  recordTime  $year - $month - $day", false)
                    videoItemBean.setType(fileBean.getType())
                    videoItemBeanList.add(videoItemBean)
                }
                // end == 1 marks this page as the last one.
                mIsEnd = tfFileResultBean.getEnd() == 1
                if (videoItemBeanList.isEmpty()) {
                    // Empty later page: u() is called on the refresh layout. If this was the last
                    // page and nothing is playing, the current row is played again.
                    binding.srlSdcardVideos.finishLoadMoreWithNoMoreData()
                    ABLogUtil.LOGI(TAG,"getRecordFiles onNext  setEnableLoadMore", false)
                    if (tfFileResultBean.getEnd() == 1) {
                        if (!mPlayerController!!.isIsRecordStart()) {
                            //录像播放
                            startRecordPlay(mCurrentItemPosition)
                        }

                    }

                } else if (mPage == 0) {
                    // The first page replaces the rows and starts row 0. F() is called only when
                    // more pages exist.
                    mVideosAdapter.setNewData(videoItemBeanList)
                    binding.srlSdcardVideos.finishRefresh(true)
                    binding.srlSdcardVideos.finishLoadMore(true)
                    if (!mIsEnd) {
                        binding.srlSdcardVideos.resetNoMoreData()
                    }

                    //录像播放
                    startRecordPlay(0)

                    binding.srlSdcardVideos.setEnableLoadMore(true)
                } else {
                    // Later pages are appended. If playback is idle, the row after the current one
                    // starts, which is the first new row when the last old row had finished.
                    mVideosAdapter.addData(videoItemBeanList)
                    binding.srlSdcardVideos.finishRefresh(true)
                    binding.srlSdcardVideos.finishLoadMore(true)
                    if (!mPlayerController!!.isIsRecordStart()) {
                        //录像播放
                        startRecordPlay(mCurrentItemPosition + 1)
                    }

                    binding.srlSdcardVideos.setEnableLoadMore(true)
                }

                if (mIsEnd) {
                    binding.srlSdcardVideos.setNoMoreData(true)
                }
            }, Consumer<Throwable> {
                ABLogUtil.LOGI(TAG, "getRecordFiles onError : ${it.message}", false)
                dismissDialogLoading()
            }, Action {
            })
    }

    internal fun networkError() {
        // With the player area visible, the error appears inside it. One button calls
        // ABUIUtil.jump2WifiSetting, and the other shows a loading state and reconnects. With the
        // player hidden, as after showNoData, a dialog is shown instead.
        if (binding.vpSdcardVideo.visibility == View.VISIBLE) {
            if (binding.vpSdcardVideo.getCLSdcardVideoPlayTips().visibility == View.VISIBLE) {
                binding.vpSdcardVideo.getCLSdcardVideoPlayTips().visibility = View.GONE
            }

            binding.vpSdcardVideo.getABPlayerErrorView().showErrorTips(R.string.network_error_tips,
                R.string.setting, R.string.refresh, true, false)
            binding.vpSdcardVideo.getABPlayerErrorView().setBtnClickListener(true, View.OnClickListener {
                    ABUIUtil.jump2WifiSetting(
                        applicationContext
                    )
                }, View.OnClickListener {
                    binding.vpSdcardVideo.getABPlayerErrorView().showLoading(
                        R.drawable.loading_circle_black,
                        R.string.loading
                    )

                    connectAndLoadAll()


                }, null
            )
            return
        }
        showNetworkChangeDialog()
    }
    private fun networkMobile() {
        // Timestamp saved in seconds under MOBILE_TIPS. It is compared with the current time in
        // seconds.
        val mobileTipsTime = ABSharedUtil.getLong(applicationContext, "MOBILE_TIPS")
        ABLogUtil.LOGI(
            TAG, "mobileTipsTime : $mobileTipsTime , System.currentTimeMillis()/1000 : " + System.currentTimeMillis() / 1000 + " , 30 * 24 * 60 * 60 * 1000 : " + 30 * 24 * 60 * 60 + " , System.currentTimeMillis()/1000 - mobileTipsTime : " + (System.currentTimeMillis()/1000 - mobileTipsTime), false)
        // The prompt shows only when more than 30*24*60*60 = 2,592,000 seconds (30 days) have
        // passed since the saved time and the prompt is still enabled. Otherwise this connects
        // directly, as networkWifi does.
        if(System.currentTimeMillis()/1000 - mobileTipsTime>30*24*60*60&&mIsMobileTips){
            binding.vpSdcardVideo.getABPlayerErrorView().showErrorTips(R.string.network_mobile_tips, R.string.continue_play, R.string.cancel, false, true)
            // Listeners in order: continue now, cancel and leave through onBackPressed, and
            // continue while saving the current time. Saving the time keeps the prompt away for
            // the next 30 days.
            binding.vpSdcardVideo.getABPlayerErrorView().setBtnClickListener(false, View.OnClickListener {
                mIsMobileTips = false
                binding.vpSdcardVideo.getABPlayerErrorView().showLoading(R.drawable.loading_circle_black, R.string.loading)
                connectAndLoadAll()
            }, View.OnClickListener {
                binding.vpSdcardVideo.getABPlayerErrorView().visibility = View.GONE
                onBackPressed()
            }, View.OnClickListener {
                ABSharedUtil.setLong(applicationContext,"MOBILE_TIPS",System.currentTimeMillis()/1000)
                mIsMobileTips = false
                binding.vpSdcardVideo.getABPlayerErrorView().showLoading(R.drawable.loading_circle_black, R.string.loading)
                connectAndLoadAll()
            })

        }else{
            networkWifi()
        }
    }
    /**
     * Shows the loading UI, then runs the whole connect-and-load chain.
     */
    private fun networkWifi(){
        showDialogLoading()
        connectAndLoadAll()
    }

    /**
     * Expects mPage to be set already. On page 0 it calls F() on the refresh layout before
     * querying.
     */
    private fun refreshData(){
        if (mPage == 0) {
            binding.srlSdcardVideos.resetNoMoreData()
        }
        loadFileByDay()
    }
    private fun seekRecordPlay(position: Int) {
        // RxLife ties the subscription to this activity's lifecycle. The spinner appears when the
        // subscription starts, and on success the play button shows the pause icon.
        mPlayerController!!.recordSeek(position).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.`as`<Int>(this))
            .subscribe(Consumer<Int> {
                binding.vpSdcardVideo.getmPlay().setImageResource(R.drawable.ic_pause)
                ABLogUtil.LOGE(TAG,"recordSeek onNext : $position", false, true)
            }, Consumer<Throwable> {
                ABLogUtil.LOGE(TAG,"recordSeek onError errCode : ${it.message}", false, true)
                // An error whose message parses as a number disconnects and shows the list with
                // the network error. A non-numeric message lands in the empty catch and is
                // ignored.
                try {
                    it.message!!.toInt()
                    mPlayerController!!.disconnect().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            showVideoList()
                            networkError()
                        }
                }catch (e:Exception){
                }
            }, Action {
            }, Consumer<Disposable> {
                binding.vpSdcardVideo.showLoading()
            })
    }

    internal fun showDialogLoading() {
        ABLogUtil.LOGI(TAG,"portrait : $portrait", false)
        // Portrait uses the dialog, shown only if it is not already added, so repeated calls do
        // not stack it. Landscape uses the player's own spinner because the player fills the
        // screen there.
        if (portrait) {
            if (!mABLoadingDialog?.isAdded!!) {
                mABLoadingDialog?.show(supportFragmentManager, SDCardVideoActivity::class.java.name)
            }
        } else {
            binding.vpSdcardVideo.showLoading()
        }
    }
    private fun showNetworkChangeDialog() {
        ABTipsDialog.Builder().apply {
            setContent(getString(R.string.network_error_tips))
            setConfirmText(getString(R.string.refresh))
            setCancelText(getString(R.string.setting))
            // Confirm retries the connection, and cancel closes the screen.
            setOnConfirmListener {
                networkWifi()
            }
            setOnCancelListener {
                finish()
            }
        }
            .create(
                R.drawable.bg_theme_stroke,
                R.color.setting_line_press_color,
                R.drawable.bg_tips_confirm
            )
            .show(supportFragmentManager, "SDCardVideoActivity")
    }
    //显示数据为空
    internal fun showNoData(strID: Int) {
        // Hides the player, the list and the player's error view, leaving only the message.
        binding.vpSdcardVideo.visibility = View.GONE
        binding.srlSdcardVideos.visibility = View.GONE
        binding.vpSdcardVideo.getABPlayerErrorView().visibility = View.GONE

        binding.tvSdcardNodata.visibility = View.VISIBLE
        binding.tvSdcardNodata.setText(strID)
    }

    //显示录像列表
    internal fun showVideoList() {
        // Reverses showNoData. It is called whenever a page of files or a seek failure needs the
        // list visible again.
        binding.tvSdcardNodata.visibility = View.GONE
        binding.vpSdcardVideo.visibility = View.VISIBLE
        binding.srlSdcardVideos.visibility = View.VISIBLE
    }
    override fun initContextLayout(): Int {
        return R.layout.main_sdcard_video_activity
    }
    override fun initVariableId(): Int {
        return 0
    }

    override fun onBackPressed() {
        // In landscape, back only returns the screen to portrait.
        if (!portrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            return // 不执行父类点击事件
        }
        super.onBackPressed()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Rebuilds the layout for the new orientation. It swaps which toolbar is visible,
        // constrains the player and its texture again, resets scale and pivot, toggles full
        // screen, and re-attaches the surface after a delay.
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        if (portrait) {

            mToolbar.visibility = View.VISIBLE
            binding.vpSdcardVideo.getFullToolBar().visibility = View.GONE
        } else {

            mToolbar.visibility = View.GONE
            binding.vpSdcardVideo.getFullToolBar().visibility = View.VISIBLE
        }
        binding.vpSdcardVideo.resetScala()
        var layoutParams = binding.vpSdcardVideo.layoutParams as ConstraintLayout.LayoutParams
        var layoutParams1 = binding.vpSdcardVideo.getABTextureView().getTextureView().layoutParams as ConstraintLayout.LayoutParams
        if (portrait) {
            //竖屏  头部在界面布局
            layoutParams.run {
                // Portrait: the player sits below the date picker at 16:9, with its height
                // following its width. A value of -1 is ConstraintLayout's unset value and clears
                // the parent-edge constraints.
                dimensionRatio = "h,16:9"
                verticalBias = -1f
                bottomToBottom = -1
                topToTop = -1
                topToBottom = binding.dpSdcardVideo.id
                leftToLeft = 0
                rightToRight = 0
                setMargins(0,com.blankj.utilcode.util.SizeUtils.dp2px(20f),0,0)
            }
            layoutParams1.run {
                dimensionRatio = null

                // In portrait the texture simply fills the player.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.vpSdcardVideo.setFullStatus(0)
        } else {
            //横屏
            layoutParams.run {
                // Landscape: the player is constrained to the parent on all four sides, with no
                // ratio and no margins.
                dimensionRatio = null

                bottomToBottom = 0
                topToTop = 0
                topToBottom = -1
                leftToLeft = 0
                rightToRight = 0
                setMargins(0,0,0,0)
            }
            layoutParams1.run {
                // A size of 0 with constraints to every parent edge means match-constraints, so
                // the ratio chosen below decides the texture's size.
                width = 0
                height = 0

            }
            val screenWidth: Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

            val screenHeight: Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
            binding.vpSdcardVideo.setFullStatus(1)

            // Picks which side the 16:9 ratio controls. With screenHeight 1080, 1080*16/9 = 1920:
            // if screenWidth is 1800, 1920 > 1800 and "h,16:9" is used. If screenWidth is 2340,
            // "w,16:9" is used.
            if (screenHeight*16/9>screenWidth){
                layoutParams1.dimensionRatio = "h,16:9"
            }else{
                layoutParams1.dimensionRatio = "w,16:9"
            }

        }
        // These constraints apply in both orientations, so the texture stays centred in the
        // player.
        layoutParams1?.leftToLeft = 0
        layoutParams1?.rightToRight = 0
        layoutParams1?.bottomToBottom = 0
        layoutParams1?.topToTop = 0
        binding.vpSdcardVideo.getABTextureView().getTextureView().layoutParams = layoutParams1
        binding.vpSdcardVideo.showPanel()
        ABLogUtil.LOGI(TAG,"layoutParams.width : " + layoutParams.width + " , layoutParams.height : " + layoutParams.height, true)
        binding.vpSdcardVideo.layoutParams = layoutParams
        // Clears any zoom and puts the pivot at the centre of the texture's current size.
        binding.vpSdcardVideo.getABTextureView().getTextureView().scaleX = 1f
        binding.vpSdcardVideo.getABTextureView().getTextureView().scaleY = 1f
        binding.vpSdcardVideo.getABTextureView().getTextureView().pivotX =
            (binding.vpSdcardVideo.getABTextureView().getTextureView().width/2).toFloat()
        binding.vpSdcardVideo.getABTextureView().getTextureView().pivotY =
            (binding.vpSdcardVideo.getABTextureView().getTextureView().height/2).toFloat()
        ABUIUtil.setFullScreen(!portrait,this)
        // After 500 ms the current surface texture goes to the controller again, but only if a
        // surface had been attached before. onDestroy removes this task if it is still pending.
        mHandler.postDelayed({
            if (mSurfaceTexture != null) {
                binding.vpSdcardVideo.getABTextureView().getTextureView().run {
                    surfaceTexture?.let { surface ->
                        mPlayerController!!.setSurface(Surface(surface))
                        mSurfaceTexture = surface
                    }
                }
            }
        },500L)
        super.onConfigurationChanged(newConfig)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Saved state is read first, and the intent extra is used only on a fresh start.
        did = if (savedInstanceState != null) savedInstanceState.getString("did") else intent.getStringExtra("did")

        var devicename = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDidSync(did)
        var devInitStr = ""
        ABLogUtil.LOGI(TAG,"===========    $did        $devicename", false)
        // The title is the stored device name, or ABUtil.obtainCSid(did) when the name is empty.
        binding.tvSdToolbarTitle.text = if(devicename==""){ ABUtil.obtainCSid(did) }else{devicename }
        // Reuses a controller already registered for this did. Otherwise it creates one with the
        // current user id and the device's stored init string, which stays empty when there is no
        // metadata.
        mPlayerController = ABPlayer.getABPlayerController(did)
        if(mPlayerController==null){
            ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(did)?.let {
                if(it.device!=null&&it.device.deviceMetadata!=null){
                    devInitStr = it.device.deviceMetadata.initStr
                }
            }
            ABLogUtil.LOGI(TAG," ABPlayer.getABPlayerController " + did + " is null , create new ", false)
            val userId=ABUserWrapper.getInstance().userId
            mPlayerController = ABPlayerController(0, did, userId, devInitStr)
        }
        //根据网络类型加载
        when (ABNetworkUtil.getNetWorkType(applicationContext)) {
            // Types 3 and 4 connect at once, without the mobile prompt; startRecordPlay checks
            // that prompt later. Any other type shows the network error.
            3, 4 -> networkWifi()
            else -> networkError()
        }
        initListener()
        initTabMenu()
        initLocalVideos()
        initCalendarView()
        initRefreshLayout()
        // Registered after the views are set up, so network callbacks can use every binding.
        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener)
    }
    override fun onDestroy() {
        super.onDestroy()
        ABLogUtil.LOGI(TAG,"onDestroy", false)
        // Removes both listeners and pending handler tasks, so no posted event or delayed surface
        // re-attach runs after destruction.
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener)
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ABPlayer.unSubscribeListener(mOnEventCallBackListener)

        mHandler.removeCallbacksAndMessages(null)
    }


    override fun onResume() {
        super.onResume()
        ABLogUtil.LOGI(TAG,"onResume", false)
        // onStop disconnects, so every resume after the first one reconnects and reloads.
        if (!mIsFristEnter) {
            ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener)
            connectAndLoadAll()
        }
        mIsFristEnter = false
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the did so that onCreate can find or rebuild the controller after recreation.
        outState.putString("did", mPlayerController!!.getDID())
    }

    override fun onStop() {
        super.onStop()
        dismissDialogLoading()
        // a network change while stopped would show dialogs after the state is saved; onResume subscribes again
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener)
        ABLogUtil.LOGI(TAG,"onStop", false)
        // The surface reference is dropped and the controller disconnects while the screen is not
        // visible.
        mSurfaceTexture = null
        mPlayerController?.run {
            dispose()
            disconnect(false).observeOn(AndroidSchedulers.mainThread()).subscribe()
        }
    }
    /*******************************   SurfaceTextureListener   *******************************/
    /*******************************   SurfaceTextureListener   *******************************/
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        ABLogUtil.LOGI(TAG,"onSurfaceTextureAvailable width : " + binding.vpSdcardVideo.getABTextureView().getTextureView().width + " , height : " + binding.vpSdcardVideo.getABTextureView().getTextureView().height + " ", false)
        // Gives the new surface to the controller if one exists, and remembers it so size updates
        // and re-attachments can run.
        mPlayerController?.let {
            it.setSurface(Surface(surface))
        }
        mSurfaceTexture = surface
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        ABLogUtil.LOGI(TAG,"onSurfaceTextureSizeChanged ", false)
        mPlayerController?.let {
            // Size updates are sent only while a surface is attached. Each side is the texture
            // view's current size, or 0 if that size is not positive.
            if(mSurfaceTexture!=null){
                ABLogUtil.LOGI(TAG,"onSurfaceTextureSizeChanged width : " + binding.vpSdcardVideo.getABTextureView().getTextureView().width + " , height : " + binding.vpSdcardVideo.getABTextureView().getTextureView().height + " ", false)
                it.changeSurfaceSize(
                    if (binding.vpSdcardVideo.getABTextureView().getTextureView().width > 0) {
                        binding.vpSdcardVideo.getABTextureView().getTextureView().width
                    } else {
                        0
                    }, if (binding.vpSdcardVideo.getABTextureView().getTextureView().height > 0) {
                        binding.vpSdcardVideo.getABTextureView().getTextureView().height
                    } else {
                        0
                    }
                )

            }
        }

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        ABLogUtil.LOGE(TAG,"onSurfaceTextureDestroyed ", false, false)
        // The reference is cleared and the controller drops its surface. Returning true tells the
        // TextureView to release the SurfaceTexture itself.
        mSurfaceTexture = null
        mPlayerController?.run {
            ABLogUtil.LOGE(TAG,"onSurfaceTextureDestroyed deleteSurface", false, false)
            deleteSurface()
        }
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
    /*******************************   SurfaceTextureListener   *******************************/
    /*******************************   SurfaceTextureListener   *******************************/
    /*******************************   SurfaceTextureListener   *******************************/

    var did: String? = ""
    /**
     * 开始播放选中的录像
     */
    private fun startRecordPlay(position: Int) {


        // Applies only on network type 4 while the prompt is enabled. Within 30 days of the saved
        // MOBILE_TIPS time, playback goes ahead and the prompt is disabled for this screen.
        // Otherwise the controller disconnects, the prompt appears and nothing plays.
        if (mIsMobileTips && ABNetworkUtil.getNetWorkType(applicationContext) == 4){
            val mobileTipsTime = ABSharedUtil.getLong(applicationContext, "MOBILE_TIPS")
            ABLogUtil.LOGI(
                TAG, "mobileTipsTime : $mobileTipsTime , System.currentTimeMillis()/1000 : " + System.currentTimeMillis() / 1000 + " , 30 * 24 * 60 * 60 * 1000 : " + 30 * 24 * 60 * 60 + " , System.currentTimeMillis()/1000 - mobileTipsTime : " + (System.currentTimeMillis()/1000 - mobileTipsTime), false)

            if(System.currentTimeMillis()/1000 - mobileTipsTime>30*24*60*60){
                mPlayerController!!.disconnect().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        binding.vpSdcardVideo.getABPlayerErrorView().showErrorTips(R.string.network_mobile_tips, R.string.continue_play, R.string.cancel, false, true)
                        binding.vpSdcardVideo.getABPlayerErrorView().setBtnClickListener(false, View.OnClickListener {
                            mIsMobileTips = false
                            binding.vpSdcardVideo.getABPlayerErrorView().showLoading(R.drawable.loading_circle_black, R.string.loading)
                            connectAndLoadAll()
                        }, View.OnClickListener {
                            binding.vpSdcardVideo.getABPlayerErrorView().visibility = View.GONE
                            onBackPressed()
                        }, View.OnClickListener {
                            ABSharedUtil.setLong(applicationContext,"MOBILE_TIPS",System.currentTimeMillis()/1000)
                            mIsMobileTips = false
                            binding.vpSdcardVideo.getABPlayerErrorView().showLoading(R.drawable.loading_circle_black, R.string.loading)
                            connectAndLoadAll()
                        })

                    }
                // Cleared because the controller is disconnecting. Any choice that continues from
                // the prompt runs connectAndLoadAll, which attaches the surface again.
                mSurfaceTexture = null
                return
            }
            mIsMobileTips = false
        }
        // Only the chosen row stays checked, and notifyDataSetChanged redraws every row.
        for(item in mVideosAdapter.data){
            item.isChecked = false
        }
        binding.vpSdcardVideo.getCLSdcardVideoPlayTips().visibility = View.GONE
        mCurrentItemPosition = position
        binding.rvSdcardVideos.scrollToPosition(position)
        binding.srlSdcardVideos.closeHeaderOrFooter()
        // position must be a valid index into the adapter data. Callers pass a tapped row, 0 after
        // a first page, or the current or next index.
        val videoItemBean = mVideosAdapter.data[position]
        //记住选中状态
        videoItemBean.isChecked = true

        mVideosAdapter.notifyDataSetChanged()
        ABLogUtil.LOGI(TAG,"startRecordPlay date: ${videoItemBean.recordTime}, time: ${videoItemBean.fileName} ", false)
        // The player view's duration is set before playback, from the file's recorded duration
        // converted to Int.
        binding.vpSdcardVideo.setFileDuration(videoItemBean.recordDuration.toInt())
        mPlayerController!!.startRecordPlay(videoItemBean.recordTime, videoItemBean.fileName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Int> {
                    //执行了 播放
                    ABLogUtil.LOGI(TAG,"startRecordPlay onNext code : $it", false)
                    binding.vpSdcardVideo.play()},
                Consumer<Throwable> {
                    ABLogUtil.LOGI(TAG, "startRecordPlay onError : ${it.message}", false)
                    networkError()
                },
                Action {
                },
                Consumer<Disposable> {
                    // The spinner appears when the subscription starts. The first-frame event, msg
                    // 1, hides it later through getVideoData.
                    binding.vpSdcardVideo.showLoading()
                }
            )
    }

    /** 收到首帧后隐藏加载并显示控制面板  */
    fun getVideoData() {
        binding.vpSdcardVideo.hiddenLoading()
        // Seeking is enabled only here, once a frame has arrived from the device.
        binding.vpSdcardVideo.setCanSeek(true)
        binding.vpSdcardVideo.showPanel()
    }
}
