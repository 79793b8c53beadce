/*
 * Shows a device-sharing screen where the user invites members by QR code, phone number or email,
 * sees up to four member avatars, and enters an edit mode to select and unbind shared accounts.
 * onCreate injects the routed extras, clones the root ConstraintLayout into two ConstraintSets,
 * wires LiveData observers and click listeners, then asks ShareViewModel for the member list and a
 * QR token. Results come back through LiveData: the member list fills the avatar row, the token is
 * encoded into a QR bitmap, and a delete result leaves edit mode. The mEditModel flag, the grid
 * layout manager and the two ConstraintSets are switched together by toggleEditModel.
 */
package com.ixretro.abegal.main.ui.share

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainShareActivityBinding
import com.ixretro.abegal.main.ui.share.adapter.ShareAccountAdapter
import com.ixretro.abegal.main.ui.share.viewmodel.ShareViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.KeyboardStateObserver
import com.ixretro.abegal.utils.glide_drawable.GlideCircleWithBorder
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.calendar.util.DrawableUtils
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog
import com.ixretro.core.widget.dialog.ABShareDeviceDialog
import com.ixretro.core.widget.listener.DialogCommonListener
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.main.ShareAccountBean
import com.ixretro.database.data.main.ShareQRCodeBean

import org.json.JSONObject

@Route(path = "/main/ShareAccountActivity")
class ShareAccountActivity : LibBindingActivity<MainShareActivityBinding, ShareViewModel>(),
    View.OnClickListener {

    /**
     * Built on first use; the RecyclerView, the select-all button and the manage button all read
     * and change this same adapter's data.
     */
    internal val mAccountAdapter by lazy(ShareAccountAdapterFactory)
    private var mEditModel: Boolean = false
    private var mRightText: TextView? = null

    /**
     * Filled by ARouter.inject in onCreate from the launching extra of the same name; as a
     * lateinit it throws UninitializedPropertyAccessException if read before that call.
     */
    @Autowired(name = "SETTING_DEVICETOKEN")
    lateinit var mDeviceToken: String

    @Autowired(name = "SETTING_DEVICENAME")
    lateinit var mDeviceName: String

    @Autowired(name = "url")
    lateinit var url: String
    @Autowired(name = "userName")
    lateinit var userName: String
    var mABCountryCodeDialog: ABCountryCodeDialog? = null

    override fun initContextLayout(): Int = R.layout.main_share_activity


    /**
     * Order matters: inject must run before anything reads the autowired fields, the
     * ConstraintSets are cloned from the untouched layout before any edit-mode change, and the
     * result observers are registered before obtainShareList fires its requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initToolBar()
        mToolBarTitle.setTextSize(COMPLEX_UNIT_SP,18f)
        setCenterTitle(getString(R.string.share_device))

        mConsPanel.clone(binding.clShareAccount)

        mConsShare.clone(binding.clShareAccount)

        initLiveData()
        initWidget()
        initCountry()
        initRememberAccount()
        initDataSource()
        initManagerPanel()
        obtainShareList()

        initKeyBoardObserve()
        binding.tvDeviceName.text=mDeviceName

        // Builds a white background with two corners rounded at 24dp and two square, following
        // DrawableUtils' argument order.
        val drawable = GradientDrawable()
        DrawableUtils.setCornerRadii(drawable, SizeUtils.dp2px(24f).toFloat(), SizeUtils.dp2px(24f).toFloat(), 0f, 0f)
        drawable.setColor(Color.parseColor("#FFFFFF"))
        binding.llCurrentMember.setBackgroundDrawable(drawable)



    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * Replaced wholesale each time viewModel.result emits; also handed to the members screen in a
     * Bundle.
     */
    var results: ArrayList<ShareAccountBean> = arrayListOf()

    /**
     * Shows the total member count but fills only the first four avatar slots; with 6 results the
     * text reads "6" plus the unit string and slots 0 to 3 get images.
     */
    @SuppressLint("")
    private fun setMembersHeadPic() {
        val size = results.size
        binding.tvMembersNumber.text = size.toString() + getString(R.string.unit_p)

        if (size > 0) {
            var index = 0
            results.forEach {
                when (index) {
                    0 -> {
                        loadCircleWithWhiteRing(binding.ivMemberOne, it.assetImageUrl)
                        binding.ivMemberOne.visibility = View.VISIBLE
                    }
                    1 -> {
                        loadCircleWithWhiteRing(binding.ivMemberTwo, it.assetImageUrl)
                        binding.ivMemberTwo.visibility = View.VISIBLE
                    }
                    2 -> {
                        loadCircleWithWhiteRing(binding.ivMemberThree, it.assetImageUrl)
                        binding.ivMemberThree.visibility = View.VISIBLE
                    }
                    3 -> {
                        loadCircleWithWhiteRing(binding.ivMemberFour, it.assetImageUrl)
                        binding.ivMemberFour.visibility = View.VISIBLE
                    }
                }
                index++
            }

        }
    }

    /**
     * Lets onResume skip the first resume, because onCreate has already requested the list.
     */
    var hasCreate = false

    /**
     * On later resumes, such as returning from the members screen, all four avatars are hidden
     * before refetching, since setMembersHeadPic only makes slots visible and would leave a
     * removed member's slot showing.
     */
    override fun onResume() {
        super.onResume()
        if (hasCreate) {
            binding.ivMemberOne.visibility = View.GONE
            binding.ivMemberTwo.visibility = View.GONE
            binding.ivMemberThree.visibility = View.GONE
            binding.ivMemberFour.visibility = View.GONE
            obtainShareList()
        } else {
            hasCreate = true
        }

    }
    private fun initKeyBoardObserve() {

        // Moves the invite panel out of the keyboard's way: up when the keyboard shows, back when
        // it hides.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(object :
            KeyboardStateObserver.OnKeyboardVisibilityListener {

            override fun onKeyboardShow() {
                ABLogUtil.LOGI("KeyboardStateObserver", "", false)

                ObjectAnimationOpen(binding.llInviteMember)

            }

            override fun onKeyboardHide() {
                ObjectAnimationClose(binding.llInviteMember)
                ABLogUtil.LOGI("KeyboardStateObserver", "", false)

            }
        })

    }
    /**
     * Slides the view from its rest position to 400 pixels up over 100 ms; translationY is in
     * pixels, not dp.
     */
    private fun ObjectAnimationOpen(tv: LinearLayout) {

        val animator = ObjectAnimator.ofFloat(tv, "translationY", 0f,(-400f))
        animator.duration = 100
        animator.start()
    }



    /**
     * Reverses ObjectAnimationOpen, from 400 pixels up back to 0; it assumes the open animation
     * ran first, since it starts from -400.
     */
    private fun ObjectAnimationClose(tv: LinearLayout) {

        val animator = ObjectAnimator.ofFloat(tv, "translationY", -400f,(0f))
        animator.duration = 100
        animator.start()
    }
    /**
     * Status code 40020 from the view model opens the error dialog; other codes are ignored here.
     * Any delete result ends edit mode.
     */
    private fun initLiveData() {
        viewModel.success.observe(this) {
            when (it) {
                40020 -> {
                    showErrorDialog()
                }
            }

        }
        viewModel.deleteResult.observe(this) {
            toggleEditModel()
        }
        viewModel.qrCodeResult.observe(this) {
            refreshQRCode(it)
        }
    }

    /**
     * Encodes a JSON object with keys h, u, d and t (the url, user name, device name and share
     * token) into a QR bitmap 180dp wide, converted to pixels.
     */
    private fun refreshQRCode(it: ShareQRCodeBean?) {
        val jsonObject= JSONObject()
        jsonObject.put("h", url)

        jsonObject.put("u", userName)
        jsonObject.put("d", mDeviceName)
        jsonObject.put("t", it?.token)
        val jsonstring = jsonObject.toString()
        val bitmap = com.king.zxing.util.CodeUtils.createQRCode(jsonstring, SizeUtils.dp2px(180f))
        // 二维码内容含分享令牌，只记录长度
        ABLogUtil.LOGI("refreshQRCode","length=" + jsonstring.length, false)

        binding.ivQrCode.setImageBitmap(bitmap)
        // exp is read as epoch milliseconds by ABTimeUtil; if the bean or exp is null,
        // dateToString stays null.
        var dateToString = it?.exp?.let { it1 -> ABTimeUtil.getDateToString(it1.toLong(), "yyyy-MM-dd HH:mm:ss") }
        ABLogUtil.LOGI("refreshQRCode","time="+ dateToString, false)
        val string = resources.getString(R.string.share_valid)

        //根据文案决定日期显示在文案之前还是之后
        if (string.contains("")){
            binding.tvValidTime.text = "" + dateToString + "  "  +string
        }else{
            binding.tvValidTime.text = "" + string+  "  " +dateToString
        }

    }

    /**
     * 初始化管理界面的点击事件
     */
    private fun initManagerPanel() {
        // The select-all button acts as a toggle: if every item is already checked all are
        // unchecked, otherwise all are checked. With 3 items and 2 checked, count 2 differs from
        // size 3, so all become checked.
        binding.tvShareManagerUnbind.setOnClickListener(UnbindSelectedClickListener(this))


        binding.tvShareManagerChecked.setOnClickListener {

            var count = 0
            mAccountAdapter.data.forEach {
                if (it.isChecked) {
                    count++
                }
            }

            // On an empty list count and size are both 0, so this is false and the loop below
            // changes nothing.
            val isUnChecked = count != mAccountAdapter.data.size


            mAccountAdapter.data.forEach {
                it.isChecked = isUnChecked
            }
            mAccountAdapter.notifyDataSetChanged()
        }

        // Opens the members screen with the current list plus the device name and token under the
        // keys that screen reads.
        binding.ivMembersList.setOnClickListener {
            var bundle = Bundle()

            bundle.putParcelableArrayList("results", results)
            ARouter.getInstance().build("/main/ShareMembersActivity")
                .withString("mDeviceName", mDeviceName)
                .withString("SETTING_DEVICETOKEN", mDeviceToken)
                .withBundle("bundleAccount", bundle).navigation(this)

        }


    }


    /**
     * 获取分享的设备列表和分享二维码
     */
    private fun obtainShareList() {
        // Starts two separate requests whose answers arrive through the result and qrCodeResult
        // observers, in no fixed order.
        ABLogUtil.LOGI("mDeviceToken", mDeviceToken, false)

        viewModel.obtainShareList(mDeviceToken)
        viewModel.getQRCode(mDeviceToken)
    }

    /**
     * 初始化控件的点击事件等
     */
    private fun initWidget() {

        binding.rvShareAccount.run {
            layoutManager = mGridLayoutManager
            adapter = mAccountAdapter

        }

        // Sends an invitation after checking the input is not empty; the empty-input message
        // matches the current mode.
        binding.btnShareAccountCreate.setOnClickListener {
            val etAccount = binding.etShareAccountPhone.text.trim().toString()
            var prefix = countryNum


            if (etAccount.isEmpty()) {

                if (modeShare == 0) {
                    CustomToast.showPlainToast(resources.getString(R.string.share_erro_phone))
                } else {
                    CustomToast.showPlainToast(resources.getString(R.string.share_erro_email))
                }
                return@setOnClickListener
            }

            // Phone mode prepends the dial code and strips every "+", so countryNum "86" and input
            // "13800000000" give "8613800000000"; email mode sends the trimmed text unchanged.
            var content = if (modeShare == 0) {
                "$prefix$etAccount".replace("+", "")
            } else {
                etAccount

            }

            ABLogUtil.LOGI("content", content, false)
            viewModel.createShareDevice(mDeviceToken, content, supportFragmentManager)

        }
        mAccountAdapter.setOnItemClickListener(
            com.ixretro.abegal.main.ui.share.ShareAccountItemClickListener(
                mAccountAdapter
            )
        )

        binding.tvBtnScan.setOnClickListener(this)
        binding.tvBtnPhone.setOnClickListener(this)
        binding.tvBtnEmail.setOnClickListener(this)
        binding.tvRefresh.setOnClickListener(this)

    }

    /**
     * The country picker is sized to the screen height minus the navigation bar.
     */
    private fun initCountry() {

        mABCountryCodeDialog =
            ABCountryCodeDialog(

                    ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight(),

                    true
            )


        mABCountryCodeDialog?.setOnResultListener(object : OnResultListener {
            override fun onResult(result: Array<Any>) {

                // The dialog returns the country name at index 0 and its dial code at index 1; the
                // local countryNum shadows the field, hence the qualified assignment.
                val countryName = result[0] as String
                var countryNum = result[1] as String
                val logI = " country : %s , num : %s"
                    .format(countryName, countryNum)
                ABLogUtil.LOGI("OnResultListener", logI, false)
                this@ShareAccountActivity.countryNum = countryNum
                binding.tvCodeZoomPhone.text=countryName+" "+countryNum

            }
        })

        mABCountryCodeDialog?.setOnDialogCommonListener(object : DialogCommonListener {
            override fun onResume() {
            }

            // Dismiss may be reported off the main thread, so the dim background is hidden through
            // runOnUiThread.
            override fun onDismiss() {
                runOnUiThread(object : Runnable{
                    override fun run() {
                        binding.tvBgDialog.visibility=View.GONE

                    }

                })

            }

        })

        binding.tvCodeZoomPhone.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                if(mABCountryCodeDialog !=null){
                    binding.tvBgDialog.visibility=View.GONE

                    mABCountryCodeDialog?.show(supportFragmentManager,"agCountryAndCityDialog")
                }
            }

        })

    }


    /**
     * 从本地加载记住的手机号，取出国家区号
     */
    private fun initRememberAccount() {
        // Reads the remembered login as "country,local" text and keeps only the dial code digits.
        // For "China +86,138..." spaces are removed to "China+86" and the part after "+" becomes
        // "86".
        ABLogUtil.LOGI(
            "initRememberAccount",
            ShareAccountActivity::class.java.toString() + "    -    " + ShareAccountActivity::class.java.name,
            false
        )
        val phoneNum: String? = SPUtils.getInstance("APPCONFIGURE").getString("LOGIN_PHONE")


        if (!phoneNum.isNullOrEmpty()) {
            val phoneArray = phoneNum.split(",".toRegex()).toTypedArray()
            val phoneNumCountry = phoneArray[0]
            var phoneNumLocal = phoneArray[1]
            countryNum = phoneNumCountry.replace(" ", "")

            countryNum = countryNum.split("+")[1]

            // The label shows the stored country text with its spaces intact.
            binding.tvCodeZoomPhone.text= phoneNumCountry
        }


    }

    internal class ShareAccountItemClickListener(val mAccountAdapter: ShareAccountAdapter) :
        BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }

    }

    /**
     * Each emission replaces results and redraws the avatar row.
     */
    private fun initDataSource() {
        viewModel.result.observe(this, Observer {
            results = it as ArrayList<ShareAccountBean>
            setMembersHeadPic()
        })
    }

    /**
     * Starts as a single horizontal row of members; toggleEditModel switches it to a three-column
     * vertical grid and back.
     */
    private val mGridLayoutManager by lazy {
        GridLayoutManager(
            this,
            1,
            GridLayoutManager.HORIZONTAL,
            false
        )
    }


    /**
     * mConsPanel is the edit-mode layout and mConsShare the normal layout; both start as copies of
     * the root layout taken in onCreate.
     */
    var mConsPanel: ConstraintSet = ConstraintSet()
    var mConsShare: ConstraintSet = ConstraintSet()

    /**
     * Dial code sent before phone numbers; empty until a remembered login or the country picker
     * sets it.
     */
    private var countryNum = ""


    private fun setStatusBar() {
        ABLogUtil.LOGI("mHeight", "onResume=", false)
        setAndroidNativeLightStatusBar(this, true)

    }

    /**
     * 设置状态栏字体颜色
     * @param activity
     * @param dark 改变字体颜色
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        // systemUiVisibility is assigned, not OR-ed, so any earlier flags are replaced; true asks
        // for dark status-bar icons over a full-screen layout.
        val decor = activity.window.decorView
        if (dark) {
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 初始化标题栏右边按钮
     */
    override fun initRightTextView(rightText: TextView?) {
        super.initRightTextView(rightText)
        mRightText = rightText
        rightText!!.visibility = View.GONE
        rightText.text = getString(R.string.manager)
        rightText.setOnClickListener {
            if (mAccountAdapter.data.size <= 0) return@setOnClickListener
            if (mEditModel) {
                mAccountAdapter.data.forEach {
                    it.isChecked = false
                }
            }
            toggleEditModel()
        }
    }

    /**
     * 在编辑界面与普通界面之间切换
     */
    private fun toggleEditModel() {
        var inputMethodManager: InputMethodManager? =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(getCurrentFocus()?.getWindowToken(), 0)

        mEditModel = !mEditModel
        mRightText!!.text = getString(if (mEditModel) R.string.cancel else R.string.manager)

        if (mEditModel) {
            mGridLayoutManager.apply {
                spanCount = 3 //设置列数为3
                orientation = GridLayoutManager.VERTICAL //设置纵向布局
            }
            mConsPanel.setVisibility(R.id.cl_share_manager_panel, View.VISIBLE)
            mConsPanel.setVisibility(R.id.btn_share_account_create, View.GONE)
            mConsPanel.setVisibility(R.id.et_share_account_phone, View.GONE)
            mConsPanel.setVisibility(R.id.tv_share_account_description, View.GONE)
            TransitionManager.beginDelayedTransition(binding.clShareAccount)
            mConsPanel.applyTo(binding.clShareAccount)
        } else {
            mGridLayoutManager.apply {
                spanCount = 1 //设置列数为1
                orientation = GridLayoutManager.HORIZONTAL //设置横向布局
            }
            mConsShare.setVisibility(R.id.cl_share_manager_panel, View.GONE)
            mConsPanel.setVisibility(R.id.btn_share_account_create, View.VISIBLE)
            mConsPanel.setVisibility(R.id.et_share_account_phone, View.VISIBLE)
            mConsPanel.setVisibility(R.id.tv_share_account_description, View.VISIBLE)
            TransitionManager.beginDelayedTransition(binding.clShareAccount)
            mConsShare.applyTo(binding.clShareAccount)

        }
        // The adapter is told last, after the layout manager already has its new span count and
        // orientation.
        mAccountAdapter.setEditModel(mEditModel)
    }

    private fun showErrorDialog() {
        val dialog = ABShareDeviceDialog(2)
        dialog.setCallback(ErrorDialogCallback())
        dialog.show(supportFragmentManager, "error_dialog")

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Tab index and modeShare differ: the phone tab is toolbar 1 and mode 0, the email tab toolbar
     * 2 and mode 1. Both reuse the same input field with a different hint.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_btn_scan -> {
                changeToolbar(0)

            }
            R.id.tv_btn_phone -> {
                changeToolbar(1)

                modeShare = 0
                binding.etShareAccountPhone.hint = resources.getString(R.string.share_hint_phone)
                changeEmailOrPhone(modeShare)
            }

            R.id.tv_btn_email -> {
                changeToolbar(2)

                modeShare = 1
                binding.etShareAccountPhone.hint = resources.getString(R.string.share_hint_email)

                changeEmailOrPhone(modeShare)
            }
            R.id.tv_refresh -> {
                viewModel.getQRCode(mDeviceToken)

            }


        }


    }
    /**
     * 0 means phone and 1 means email; it picks the empty-input message and whether the dial code
     * is prepended.
     */
    var modeShare = 0

    /**
     * The country code selector and its arrow only appear for phone input.
     */
    private fun changeEmailOrPhone(modeShare: Int) {
        if(modeShare==0){
            binding.tvCodeZoomPhone.visibility = View.VISIBLE
            binding.ivExpend.visibility = View.VISIBLE
        }else{
            binding.tvCodeZoomPhone.visibility = View.GONE
            binding.ivExpend.visibility = View.GONE
        }

    }

    /**
     * Highlights the selected tab and shows either the QR panel (0) or the phone/email panel (1
     * and 2). The scan tab shows the right divider, the email tab the left one, the phone tab
     * neither.
     */
    private fun changeToolbar(type: Int) {
        when (type) {
            0 -> {
                binding.rlScan.visibility = View.VISIBLE
                binding.rlPhone.visibility = View.INVISIBLE
                binding.rlEmail.visibility = View.INVISIBLE
                binding.tvLineLeft.visibility = View.INVISIBLE
                binding.tvLineRight.visibility = View.VISIBLE

                binding.clQrCode.visibility = View.VISIBLE
                binding.clPhoneEmail.visibility = View.GONE
            }
            1 -> {
                binding.rlScan.visibility = View.INVISIBLE
                binding.rlPhone.visibility = View.VISIBLE
                binding.rlEmail.visibility = View.INVISIBLE
                binding.tvLineLeft.visibility = View.INVISIBLE
                binding.tvLineRight.visibility = View.INVISIBLE

                binding.clQrCode.visibility = View.GONE
                binding.clPhoneEmail.visibility = View.VISIBLE


            }
            2 -> {
                binding.rlScan.visibility = View.INVISIBLE
                binding.rlPhone.visibility = View.INVISIBLE
                binding.rlEmail.visibility = View.VISIBLE
                binding.tvLineLeft.visibility = View.VISIBLE
                binding.tvLineRight.visibility = View.INVISIBLE

                binding.clQrCode.visibility = View.GONE
                binding.clPhoneEmail.visibility = View.VISIBLE
            }
        }


    }

    /**
     * 以圆的边框形式 显示图片
     * @param imageView ImageView
     * @param path Any?
     */
    fun loadCircleWithWhiteRing(imageView: ImageView, path: Any?) {
        // Failed and pending loads both show the same face icon.
        val options: BaseRequestOptions<RequestOptions> = RequestOptions()
        options.error(R.drawable.ic_face_error).placeholder(R.drawable.ic_face_error)
        val requestManager = Glide.with(imageView.context)
        // Default options decode to RGB_565 and disable hardware bitmaps.
        requestManager.applyDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig())
        // Crops to a circle with a white border of width 3; disk caching is off, so each load
        // fetches the image again.
        requestManager.load(path)
            .dontAnimate()
            .apply(options)
            .transform(GlideCircleWithBorder(this, 3, Color.parseColor("#FFFFFF")))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)

    }

}
