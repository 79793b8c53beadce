/*
 * The app's main screen: a navigation host that switches between a device screen and a no-device
 * screen, plus a right-hand drawer menu and toolbar buttons. onCreate runs the init steps in a
 * fixed order, then asks MainViewModel to load the device list. Only when firstLoadDevice emits
 * does the activity start observing the device list, which chooses the navigation destination.
 * View model LiveData, the token and user wrappers and a local broadcast all feed the same view
 * model calls: update checks, temporary credentials and the customer-service login. Shared fields
 * carry state between callbacks: mCurFragment, mDrawerState and mAutoClose.
 */
package com.ixretro.abegal.main.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.ixretro.abegal.main.MainNetWorkWrapper
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainActivityBinding
import com.ixretro.abegal.main.helper.ABUpdateInfoDialog
import com.ixretro.abegal.main.helper.NavDynamicRouter
import com.ixretro.abegal.main.helper.singleClick
import com.ixretro.abegal.main.ui.main.adapter.MainMenuAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.MainViewModel
import com.ixretro.abegal.main.util.CommonUtils
import com.ixretro.abegal.main.util.IntentWrapper
import com.ixretro.abegal.utils.ABActivityUtil
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABMDUtil
import com.ixretro.abegal.utils.ABSharedUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.config.AppConfig
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.router.RouterNavigator
import com.ixretro.database.data.ABToken
import com.ixretro.database.data.ABUser
import com.ixretro.database.data.login.HFLoginBean
import com.ixretro.database.data.main.DeviceBean
import com.ixretro.database.data.main.MainMenuItemBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABPMWrapper
import com.ixretro.database.wrapper.ABTokenWrapper
import com.ixretro.database.wrapper.ABUserWrapper
import com.ixretro.localplayer.Tvd
import com.ixretro.network.http.ABObserver
import com.ixretro.network.http.HttpUtil
import com.ixretro.socket.SocketManager

import com.alibaba.android.arouter.launcher.ARouter
import com.yanzhenjie.alertdialog.AlertDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

/**
 * Registered as the click listener for the three toolbar icons in findView, so every toolbar click
 * goes through onClick.
 */
open class MainCommonActivity : LibBindingActivity<MainActivityBinding, MainViewModel>(), View.OnClickListener {

    /**
     * Built once, on the first forced-update emission, and reused after that, so later emissions
     * show the same dialog instance.
     */
    var mUpdateDialog: ABUpdateInfoDialog? = null
    //菜单
    private lateinit var mMenu: RecyclerView

    private lateinit var mMainMenuAdapter: MainMenuAdapter

    private lateinit var mFaceImage: AppCompatImageView

    /**
     * Evaluated once, when the activity object is built. onDrawerSlide subtracts drawerView.left
     * from it to get how far to shift the main card.
     */
    val mScreenWidth = ScreenUtils.getScreenWidth()

    lateinit var mMainContent: CardView

    private lateinit var mHeadView: ConstraintLayout

    private lateinit var mToolbarInsert: AppCompatImageView

    //侧滑按钮
    private lateinit var mToolbarSlide: AppCompatImageView

    private lateinit var mToolbarServer: AppCompatImageView

    /**
     * Points to the same view as mToolbarSlide.
     */
    private lateinit var mSlide: AppCompatImageView

    //侧滑布局
    lateinit var mNavigationView: NavigationView

    //侧滑打开
    var mDrawerState: Boolean = false

    //当前加载fragment
    private var mCurFragment = 0

    lateinit var mClMainContent: ConstraintLayout

    /**
     * Set to true after any drawer menu click and to false in jumpToSelfInfo. onStop closes the
     * drawer only when it is true.
     */
    var mAutoClose = false

    private var mSSID = ""

    private var mSSPWD = ""

    /**
     * Created when the activity is built. onPause removes all of its pending callbacks and
     * messages.
     */
    var mHandler = Handler()

    /**
     * Assigned only when the user LiveData emits a non-null user. HFService reads it, so that
     * method needs a user to have arrived first.
     */
    lateinit var mABUser: ABUser

    /**
     * Kept in a field so onDestroy can unsubscribe the same instance that initWebSocket
     * subscribed.
     */
    private var mOnWebSocketListener: SocketManager.TopicListener? = null

    companion object {
        var TAG = "MainActivity"
    }

    /**
     * Prompts for background-run settings. If both battery optimisation is active and overlay
     * permission is missing, it shows one dialog for each IntentWrapper whose target activity
     * exists. If only overlay permission is missing, it shows a single dialog.
     */
    private fun checkWhiteList() {

        IntentWrapper.setContext(this)
        // Below API 23 this counts as not granted, so older devices always reach one of the prompt
        // branches when battery optimisation is also not ignored.
        val doesAndroidPermissionExists = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this)
        } else {
            false
        }
        // Below API 23 this counts as already ignored, so the combined multi-dialog branch runs
        // only on API 23 and up.
        val isIgnoringBatteryOptimizations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoringBatteryOptimizations()
        } else {
            true
        }
        if (!isIgnoringBatteryOptimizations && !doesAndroidPermissionExists) {
            // Starts at -1 so that it ends at (number of existing wrappers − 1). With three
            // wrappers it ends at 2, and the titles count down as "(2)", "(1)", then the bare
            // title once count reaches 0.
            var count = -1
            for (wrapper: IntentWrapper in IntentWrapper.INTENT_WRAPPER_LIST) {
                if (wrapper.doesActivityExists()) {
                    count += 1
                }
            }
            for (wrapper: IntentWrapper in IntentWrapper.INTENT_WRAPPER_LIST) {
                if (wrapper.doesActivityExists()) {
                    var title = resources.getString(R.string.important) + "($count)"
                    if (count == 0) {
                        title = resources.getString(R.string.important)
                    }
                    count--
                    AlertDialog.newBuilder(this)
                            .setTitle(title)
                            .setMessage(R.string.self_starting_permission)
                            .setPositiveButton(R.string.permission_setting, DialogInterface.OnClickListener { _, _ ->
                                checkOverAppPermission()
                                // This button first opens the overlay settings through
                                // checkOverAppPermission, then starts the wrapper's own settings
                                // screen.
                                wrapper.startActivityForResult(this)
                            })
                            .show()
                }
            }
        } else if (!doesAndroidPermissionExists) {
            AlertDialog.newBuilder(this)
                    .setTitle(R.string.important)
                    .setMessage(R.string.self_starting_permission)
                    .setPositiveButton(R.string.permission_setting, DialogInterface.OnClickListener { _, _ -> checkOverAppPermission() })
                    .show()
        }
    }

    override fun initContextLayout(): Int {
        return R.layout.main_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): MainViewModel? {
        return ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    private val mDeviceObserver: Observer<List<DeviceBean>> by lazy {
        Observer<List<DeviceBean>> { t ->
            deviceUpdateChange(t)
        }
    }

    /**
     * The order of the init calls matters. findView must run before initListener, which uses
     * mMainContent and mNavigationView. initTabLayout must run before initListener, which sets
     * mMainMenuAdapter on the menu list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.mFirstLoadSuccess = false
        ABBarUtil.setStatusBar(this, Color.WHITE)
        CommonUtils.setContext(applicationContext)
        CommonUtils.setMainCameraRecyclerviewHeight(SPUtils.getInstance().getInt("MainCameraRecyclerviewHeight", 0))
        findView()
        initLiveData()
        initTabLayout()
        initListener()
        initWebSocket()
        initShareXLog()
        initUpdateInfo()
        initConfServerAndPort()
        initOSSSDK()
        initLocalBroadcastReceiver()
        checkWhiteList()

        // The user email is stored only once. If CSConfig_User_Email is empty, it saves the
        // account email, or mobile + "@" + a fixed domain when the email is empty. For example,
        // mobile "555" with no email is saved as "555@" followed by that domain. HFService signs
        // with this stored value.
        ABUserWrapper.getInstance().obtainUser().observe(this, Observer {
            if (it != null) {
                mABUser = it
                val savedEmail = ABSharedUtil.getString(this@MainCommonActivity, "CSConfig_User_Email")
                if (TextUtils.isEmpty(savedEmail)) {
                    var savedEmail = mABUser.email
                    if (TextUtils.isEmpty(savedEmail)) {
                        savedEmail = mABUser.mobile + "@brand.example"
                        ABSharedUtil.setString(this@MainCommonActivity, "CSConfig_User_Email", savedEmail)
                    } else {
                        ABSharedUtil.setString(this@MainCommonActivity, "CSConfig_User_Email", savedEmail)
                    }
                }
            }

        })

        // Stores this activity in slot 0 of ABActivityUtil. onDestroy removes slot 0 again.
        ABActivityUtil.getInstance().addActivitySpare(0, this)

        // Device observing starts only after the first load finishes. Before that, mCurFragment
        // stays 0 and no destination is chosen.
        viewModel.firstLoadDevice.observe(this, Observer<List<DeviceBean>> {
            initDeviceList()
            viewModel.obtainConfServerPort()
        })
        viewModel.firstLoadDevice(supportFragmentManager)
    }

    private fun checkCloudFileSize() {
        Observable.create(CloudStorageCleaner).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }


    //检查是否有悬浮框权限
    private fun checkOverAppPermission() {
        // Does nothing below API 23 or when overlay permission is already granted. Request code 10
        // is handled in onActivityResult, which saves the permission outcome.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivityForResult(intent, 10)
        }
    }


    private fun initMesageNumber() {
        viewModel.obtainMessagNumber()
    }

    //获取token后连接websocket
    private fun initWebSocket() {
        mOnWebSocketListener = DeviceStatusTopicListener()
        ABTokenWrapper.getInstance().obtainToken().observe(this,
                Observer<ABToken> { t ->
                    val webABToken = ABTokenWrapper.getInstance().webABToken
                    val userToken = ABUserWrapper.getInstance().userToken
                    if (!TextUtils.isEmpty(webABToken) && !TextUtils.isEmpty(userToken)) {
                        SocketManager.getInstance().subscribeListener(mOnWebSocketListener)
                        SocketManager.getInstance().connect(AppConfig.WEBSOCKET_URL, webABToken, userToken)
                    } else {
                        ABLogUtil.LOGE(TAG, "token is null abToken empty : ${TextUtils.isEmpty(webABToken)} , userToken empty : ${TextUtils.isEmpty(userToken)}", false, true)
                    }
                })
        // The string tested here is a fixed literal that contains "_abegal_", so the first branch
        // always matches and the device command is requested for "abegal-c1".
        if ("channel_abegal_internal".contains("_abegal_")) {
            viewModel.obtainDeviceCommand("abegal-c1")
        } else if ("channel_abegal_internal".contains("_abegals_")) {
            viewModel.obtainDeviceCommand("abegal-c1")
        } else if ("channel_abegal_internal".contains("_tcloud_")) {
            viewModel.obtainDeviceCommand("product-tc")
        }
    }

    /**
     * On every device list emission, this counts devices whose metadata.mine equals "yes",
     * ignoring case. It requests temporary credentials once if the count is at least one. For
     * example, ["YES", "no"] gives a count of 1, so credentialV2 runs.
     */
    private fun initOSSSDK() {

        //首页订阅获取临时凭证
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this, Observer {
            ABLogUtil.LOGI(TAG, " deviceBeanList " + it!!.size, false)
            if (it.isNotEmpty()) {
                if (viewModel != null) {

                    var count = 0
                    for (deviceBean in it) {
                        val pmMine = deviceBean!!.metadata.mine
                        if (pmMine!!.lowercase() == "yes") {
                            count = count + 1
                        }
                    }

                    //获取临时凭证
                    if (count > 0) {
                        viewModel.credentialV2()
                    }
                }
            }
        })
    }


    /**
     * The order of the items in this list sets the click positions handled below. initUpdateInfo
     * also marks the item at size − 2, which is index 4 (settings) with these six items. Keep the
     * list, the when branches and that index in step.
     */
    private fun initTabLayout() {
        val menu = ArrayList<MainMenuItemBean>()
        menu.add(MainMenuItemBean(getString(R.string.menu_notifly), R.drawable.ic_sidebar_notice))
        menu.add(MainMenuItemBean(getString(R.string.menu_album), R.drawable.ic_sidebar_photo))
        menu.add(MainMenuItemBean(getString(R.string.menu_cloud_storage), R.drawable.ic_sidebar_event))
        menu.add(MainMenuItemBean(getString(R.string.menu_peple), R.drawable.ic_sidebar_people))
        menu.add(MainMenuItemBean(getString(R.string.menu_setting), R.drawable.ic_sidebar_site))
        menu.add(MainMenuItemBean(getString(R.string.menu_help), R.drawable.ic_sidebar_service))
        mMainMenuAdapter = MainMenuAdapter(R.layout.main_item_main_menu, menu)
        mMainMenuAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    //消息通知
                    RouterNavigator.navigation("/message/MessageSystemActivity")
                }
                1 -> {
                    //本地播放
                    RouterNavigator.navigation("/local/LocalAlbumActivity")
                }
                2 -> {
                    //云控中心
                    RouterNavigator.navigation("/album/CloudDeviceCenterActivity")
                }
                3 -> {
                    //人物库
                    RouterNavigator.navigationForResult("/main/AIAllPersonActivity", this@MainCommonActivity, 10092)
                }
                4 -> {
                    //设置
                    RouterNavigator.navigation("/main/AboutActivity")
                }
                5 -> {
                    // The current time is appended to the help URL, so each click produces a
                    // different URL.
                    ARouter.getInstance().build("/main/ABWebViewActivity").withString("ABWEBVIEW_TITLE", getString(R.string.common_problem))
                            .withString("ABWEBVIEW_URL", "https://www.brand.example/support/index.html?t=" + System.currentTimeMillis()).navigation()
                }
            }
            // Set after every menu item, so the drawer closes once the opened screen hides this
            // activity and onStop runs.
            this.mAutoClose = true
        }
    }

    /**
     * Uses a scene transition named main_self_face from the avatar, with request code 110. It
     * clears mAutoClose so the drawer is still open when the user returns.
     */
    internal fun jumpToSelfInfo() {
        mAutoClose = false
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, mFaceImage!!, "main_self_face")
        RouterNavigator.navigationWithOptions("/main/SelfDataActivity", Bundle(), compat, this, 110)
    }


    private fun initLocalBroadcastReceiver() {
        val intentFilter = IntentFilter("oss_federation")
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * This property is initialised when the activity is built, so it already exists when
     * initLocalBroadcastReceiver registers it in onCreate. It is unregistered in onDestroy.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {

        // Every local "oss_federation" broadcast requests temporary credentials again, the same
        // call initOSSSDK makes.
        override fun onReceive(context: Context, intent: Intent) {
            ABLogUtil.LOGE(TAG, "============>  onReceive    ", false, false)
            if (viewModel == null) {
                return
            }
            viewModel.credentialV2()
        }
    }

    private fun initShareXLog() {
    }

    // 云平台登陆
    private fun HFService() {

        val user = mABUser

        val nickName = user.nickname
        val email = ABSharedUtil.getString(this, "CSConfig_User_Email")
        val params = "email=${email}&from=4&user_name=$nickName"
        val signature = ABMDUtil.sha256_HMAC(params, AppConfig.kHFAccessSecret)
        val authorization = AppConfig.kHFAccessKey + ";" + signature

        ABLogUtil.LOGI("HFService", "emailSP=$email userName=$nickName", false)
        viewModel.loginHF(authorization, nickName, email, supportFragmentManager)

    }

    /**
     * For the service button, the stored CSConfig value decides the path: "2" uses the signed
     * login, "1" opens the web chat with the user token, and any other value does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_main_toolbar_slide -> binding.dlMain.openDrawer(Gravity.END, true)
            //配网
            R.id.iv_main_toolbar_insert -> {
                ABLogUtil.LOGI(TAG, "---------------click--------", false)
                val conAgrs = Bundle()
                conAgrs.putInt("GRAPHID", 1)
                RouterNavigator.navigationWithBundle("/configure/ConfigureNetWorkActivity", conAgrs)
            }
            //客服
            R.id.iv_main_toolbar_server -> {
                val serviceType = ABSharedUtil.getString(this, "CSConfig")
                if (serviceType == "2") {
                    HFService()
                } else if (serviceType == "1") {
                    val language = ABUtil.getCountryZipCode()
                    val userToken = ABTokenWrapper.getInstance().ABTOKEN()
                    var xappId = ""
                    // With the fixed channel literal, the first test matches, so xappId is always
                    // "abegal" here.
                    if ("channel_abegal_internal".contains("_abegal_") || "channel_abegal_internal".contains("_abegals_")) {
                        xappId = "abegal"
                    } else if ("channel_abegal_internal".contains("_tcloud_")) {
                        xappId = "tcloud"
                    } else {
                        xappId = ""
                    }
                    ARouter.getInstance().build("/main/ABWebViewActivity").withString("ABWEBVIEW_TITLE", getString(R.string.login_service))
                            .withString("ABWEBVIEW_URL", "https://www.brand.example/chatService/mobile.html?userToken=" + userToken + "&baseUrl=https://cloud.maker.example/sitewhere/maker/api/" + "&x_appid=" + xappId + "&language=" + language + "&t=" + System.currentTimeMillis())
                            .navigation()
                }
            }
        }
    }

    private fun initConfServerAndPort() {
    }

    /**
     * Looks up the content card, drawer and toolbar views and attaches the click listener. The
     * later steps in onCreate depend on these fields.
     */
    private fun findView() {
        mMainContent = findViewById<CardView>(R.id.app_main_content)!!
        mClMainContent = findViewById<ConstraintLayout>(R.id.cl_main_content)!!
        mNavigationView = findViewById<NavigationView>(R.id.app_main_nav)!!
        mToolbarInsert = findViewById<AppCompatImageView>(R.id.iv_main_toolbar_insert)!!
        mToolbarSlide = findViewById<AppCompatImageView>(R.id.iv_main_toolbar_slide)!!
        mToolbarServer = findViewById<AppCompatImageView>(R.id.iv_main_toolbar_server)!!
        mToolbarInsert.setOnClickListener(this)
        mToolbarSlide.setOnClickListener(this)
        mToolbarServer.setOnClickListener(this)
        mSlide = mToolbarSlide
        // With the fixed channel literal, only the first branch runs, so the top-left icon is
        // always set to VISIBLE.
        if ("channel_abegal_internal".contains("_abegal_")) {
            findViewById<View>(R.id.iv_main_top_left_icon)!!.visibility = View.VISIBLE
        } else if ("channel_abegal_internal".contains("_abegals_")) {
            findViewById<View>(R.id.iv_main_top_left_icon)!!.visibility = View.VISIBLE
        } else if ("channel_abegal_internal".contains("_tcloud_")) {
            findViewById<View>(R.id.iv_main_top_left_icon)!!.visibility = View.GONE
        }
    }

    private fun initListener() {
        // While the drawer is active, touches on the scaled main card go to the navigation view so
        // the drawer can still be dragged. Otherwise they are not consumed.
        mMainContent.setOnTouchListener { view, motionEvent -> if (mDrawerState) mNavigationView.onTouchEvent(motionEvent) else false }
        val view = mNavigationView.getHeaderView(0)
        disableNavigationViewScrollbars(mNavigationView)
        val layoutParams = view.layoutParams
        // The existing params object is changed and then assigned back. Reassigning layoutParams
        // makes the header request a new layout at the new height.
        view.layoutParams.height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight()
        view.layoutParams = layoutParams
        mMenu = view.findViewById<RecyclerView>(R.id.rv_main_menu)!!
        mFaceImage = view.findViewById<AppCompatImageView>(R.id.rv_main_menu_logo)!!
        mHeadView = view.findViewById<ConstraintLayout>(R.id.cl_main_head)!!
        mFaceImage.singleClick { jumpToSelfInfo() }
        mHeadView.singleClick { jumpToSelfInfo() }
        ABUserWrapper.getInstance().obtainUser().observe(this, Observer {
            if (it != null) {
                ABGlideUtil.loadCircleCropNoCache(mFaceImage, it.imageUrl, R.drawable.ic_avatar_logged)
            } else {
                mFaceImage.setImageResource(R.drawable.ic_avatar_logged)
            }
        })
        // mMainMenuAdapter must already be built by initTabLayout, or this lateinit read throws.
        mMenu.setAdapter(mMainMenuAdapter)
        val dlMain = binding.dlMain
        dlMain.setDrawerElevation(0f)
        binding.dlMain.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            // The main card follows the drawer. At slideOffset 0.5, the scale is 1 − 0.5/4 = 0.875
            // and the elevation is 20. When fully open, the scale is 0.75 and the elevation is 40.
            // The card shifts left by mScreenWidth − drawerView.left.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                mDrawerState = true
                mMainContent!!.translationX = -(mScreenWidth - drawerView.left).toFloat()
                mMainContent!!.scaleX = 1 - slideOffset / 4
                mMainContent!!.scaleY = 1 - slideOffset / 4
                if (slideOffset != 0f) {
                    mMainContent!!.cardElevation = slideOffset * 40f
                } else {
                    mMainContent!!.cardElevation = 0.toFloat()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
                mDrawerState = false
            }
        })
        // The scrim is transparent because the moving, shrinking card already marks the open
        // state.
        binding.dlMain.setScrimColor(Color.TRANSPARENT)
    }

    /**
     * mDeviceObserver is one lazily created instance. LiveData ignores a second observe with the
     * same observer and owner, so repeated firstLoadDevice emissions do not add duplicate
     * observers.
     */
    private fun initDeviceList() {
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this, mDeviceObserver!!)
    }

    /**
     * An empty list routes to the no-device fragment and hides the insert button with INVISIBLE,
     * which keeps its layout space. A non-empty list routes to the device fragment and shows the
     * button. mCurFragment prevents navigating twice to the same destination.
     */
    private fun deviceUpdateChange(deviceBeanList: List<DeviceBean>?) {
        ABLogUtil.LOGI(TAG, " deviceBeanList size : " + deviceBeanList!!.size + " , mCurFragment : " + mCurFragment, false)
        if (deviceBeanList == null || deviceBeanList.isEmpty()) {
            if (mCurFragment != 2) {
                val controller = Navigation.findNavController(this, R.id.rl_main_content)
                controller.NavDynamicRouter(R.id.main_no_device_fragment)
            }
            mToolbarInsert.visibility = View.INVISIBLE
            mCurFragment = 2
        } else {

            // Only devices whose mine is exactly "no" (case-sensitive, unlike initOSSSDK) give
            // their token to SocketManager. For example, a list with mine "yes" and "no" adds one
            // token.
            val newDeviceList = ArrayList<DeviceBean>()
            for (deviceBean in deviceBeanList) {
                val pmMine = deviceBean!!.metadata.mine
                if (pmMine == "no") {
                    newDeviceList.add(deviceBean)
                }
            }

            for (deviceBean in newDeviceList) {
                SocketManager.getInstance().subscribeDeviceTopic(deviceBean.device.deveiceInfotoken)
            }


            if (mCurFragment != 1) {
                val controller = Navigation.findNavController(this, R.id.rl_main_content)
                controller.NavDynamicRouter(R.id.main_device_fragment)
            }
            mToolbarInsert.visibility = View.VISIBLE
            mCurFragment = 1
        }
    }

    /**
     * Level 2 with status 1 shows the update dialog. Level 1 with status 1 tags the menu item at
     * size − 2 with "NEW" and posts iconVisible true. Any other result clears the
     * CURRENTITEM_UPDATE_STATUS key and posts false.
     */
    private fun initUpdateInfo() {
        viewModel.obtainUpdataInfo()
        viewModel.updataInfo.observe(this, Observer {
            if (it != null && it.status == 1 && it.level == 2) {
                if (mUpdateDialog == null) {
                    mUpdateDialog = ABUpdateInfoDialog(it.version, it.description, it.version, it.level, it.downloadUrl)
                }
                // Skips show while the dialog is already added, because showing the same
                // DialogFragment twice throws.
                if (!mUpdateDialog?.isAdded!!) {
                    mUpdateDialog?.show(supportFragmentManager, javaClass.name)
                }
            } else if (it != null && it.status == 1 && it.level == 1) {//提示更新
                if (mMainMenuAdapter.data.size >= 0) {
                    SPUtils.getInstance("APPCONFIGURE").put("CURRENTITEM_UPDATE_STATUS", 1)
                    (mMainMenuAdapter.data[mMainMenuAdapter.data.size - 2] as MainMenuItemBean).messageNum = "NEW"
                    (mMainMenuAdapter.data[mMainMenuAdapter.data.size - 2] as MainMenuItemBean).valueType = 1
                    mMainMenuAdapter.notifyItemChanged(mMainMenuAdapter.data.size - 2)
                    viewModel.iconVisible.postValue(true)
                }

            } else {
                SPUtils.getInstance("APPCONFIGURE").put("CURRENTITEM_UPDATE_STATUS", 0)
                viewModel.iconVisible.postValue(false)
            }
        })
    }

    /**
     * 禁用系统滑动条
     *
     * @param navView 目标View
     */

    private fun disableNavigationViewScrollbars(navView: NavigationView?) {
        if (navView != null) {
            try {
                val navMenuView = navView.getChildAt(0) as NavigationMenuView
                navMenuView.isVerticalScrollBarEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Passes each result to every top-level fragment. For fragments whose toString contains
     * NavHostFragment, it also passes the result to their children. This lets screens inside the
     * navigation graph receive results for requests the activity started, such as 10092 from the
     * people menu.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ABLogUtil.LOGI("MainActivity", "mainactivity onActivityResult requestCode : $requestCode , resultCode : $resultCode", false)
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        val list = fragmentManager.fragments
        for (item in list) {
            item.onActivityResult(requestCode, resultCode, data)
            val name = item.toString()
            if (name.contains("NavHostFragment")) {
                val fragments = item.childFragmentManager
                val childList = fragments.fragments
                for (item1 in childList) {
                    item1?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
        // Request 4369 shows a reminder dialog that cannot be cancelled; both of its buttons only
        // dismiss it.
        if (requestCode == 4369) {
            AlertDialog.newBuilder(this).setCancelable(false).setTitle(R.string.remind)
                    .setMessage(R.string.self_starting_permission)
                    .setPositiveButton(R.string.dialog_yes, DialogInterface.OnClickListener { _, _ -> })
                    .setNegativeButton(R.string.dialog_no, DialogInterface.OnClickListener { _, _ -> })
                    .show()
        }
        // Request 10 comes from checkOverAppPermission. The current overlay permission state is
        // saved as OVERLAY_PERMISSION.
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= 23) {
                ABSharedUtil.setBoolean(this, "OVERLAY_PERMISSION", Settings.canDrawOverlays(this))
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise, if Tvd.backPress() returns true the press is
     * consumed; only when it returns false does the default back handling run.
     */
    override fun onBackPressed() {
        if (binding.dlMain.isDrawerOpen(Gravity.END)) {
            binding.dlMain.closeDrawer(Gravity.END)
        } else {
            if (Tvd.backPress()) {
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Undoes the onCreate registrations: the activity slot, the socket listener and the local
     * receiver. It also clears all stored push messages.
     */
    @SuppressLint("WifiManagerLeak")
    override fun onDestroy() {
        super.onDestroy()
        ABLogUtil.LOGI(TAG, " onDestroy ", true)
        ABActivityUtil.getInstance().removeActivitySpare(0)
        try {
            if (mOnWebSocketListener != null) {
                SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver)
        ABPMWrapper.getInstance().clearAllPushMessage()
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every callback and message queued on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the CURRENTITEM_UPDATE_STATUS key that initUpdateInfo writes. It resets the key before
     * fetching update info again, so only a new level 1 result sets it back and repeats the check
     * on a later resume.
     */
    override fun onResume() {
        super.onResume()

        ABLogUtil.LOGI(TAG, " onResume   ${ABDeviceWrapper.getInstance().obtainAllDevice().hasObservers()}", false)
        if (SPUtils.getInstance("APPCONFIGURE").getInt("CURRENTITEM_UPDATE_STATUS", 0) == 1) {//为1则意味着此前有更新
            SPUtils.getInstance("APPCONFIGURE").put("CURRENTITEM_UPDATE_STATUS", 0)
            viewModel.obtainUpdataInfo()
        }


    }

    /**
     * Closes the drawer only after a menu navigation. After jumpToSelfInfo, the drawer stays open.
     */
    override fun onStop() {
        super.onStop()
        if (mAutoClose && binding != null && binding.dlMain != null) {
            binding.dlMain.closeDrawer(Gravity.END)
        }
    }

    /**
     * Sends the push token without a loading indicator, and the empty observer ignores the
     * response.
     */
    protected fun subPushToken(requestBody: RequestBody) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().subPushToken(requestBody))
                .notLoading().Execute<String>(PushTokenCallback())
    }

    /**
     * Returns false unless PowerManager reports that this package is exempt from battery
     * optimisation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    open fun isIgnoringBatteryOptimizations(): Boolean {
        var isIgnoring = false
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        }
        return isIgnoring
    }

    /**
     * When the login bean carries a non-empty token, a web chat view opens with that token in the
     * URL. Only the base path is logged, without the token.
     */
    private fun initLiveData() {

        viewModel.hfLoginBean.observe(this, Observer<HFLoginBean> {
            val hfToken = it.token
            if (!TextUtils.isEmpty(hfToken)) {
                val hfwebUrl = AppConfig.HFBaseUrl + "mobile/chat?app=Abegal&token=" + hfToken
                ABLogUtil.LOGI("hfwebUrl", AppConfig.HFBaseUrl + "mobile/chat", false)
                ARouter.getInstance().build("/main/ABWebViewActivity").withString("ABWEBVIEW_TITLE", getString(R.string.login_service))
                        .withString("ABWEBVIEW_URL", hfwebUrl).withBoolean("needShowLoading", true)
                        .navigation()
            }
        })

        viewModel.refreshDevice.observe(this, Observer<Any?> { })

        viewModel.iconVisible.observe(this, Observer<Boolean> {


            if (it) {
                mToolbarSlide.setImageResource(R.drawable.ic_main_menu)
            } else {
                mToolbarSlide.setImageResource(R.drawable.ic_main_menu)
            }
        })
    }

}
