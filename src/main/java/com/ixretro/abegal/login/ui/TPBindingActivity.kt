/*
 * Screen that binds a phone number or an email address to the current account: the user picks a
 * mode, types an account and presses the bind button, which asks the view model to send a
 * verification code. BINDSTATUS holds the mode, with 0 for phone and 1 for email, and it drives
 * the toggle's UI swap, the empty-input check, which send call runs and the Type passed to the
 * next screen. The mobile, email and country number are stored on click and forwarded once the
 * view model's sendSMS data changes. Its register data either opens the main screen on a fresh
 * task or shows a retry toast. Leaving through the toolbar or the back key empties the stored
 * token.
 */
package com.ixretro.abegal.login.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.login.R
import com.ixretro.abegal.login.databinding.ActivityTpbindingBinding
import com.ixretro.abegal.login.ui.viewmodel.BindingViewModel
import com.ixretro.abegal.utils.ABActivityUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.common.router.RouterNavigator
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.ABThemeButton
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.wrapper.ABTokenWrapper
import io.reactivex.Observable
import io.reactivex.Observer as RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

@Route(path = "/login/TPBindingActivity")
class TPBindingActivity : LibBindingActivity<ActivityTpbindingBinding, BindingViewModel>() {

    private val TAG = "TPBindingActivity"
    /**
     * Filled from the required bindType intent extra in initData.
     */
    var bindType: String = ""

    //    0表示手机登录 1表示邮箱登录
    var BINDSTATUS = 0
    /**
     * The values in mBindMobile, mBindEmail and mCountryNum are captured when the bind button is
     * clicked, then read later when sendSMS fires, so they carry the input from the last click.
     */
    var mBindMobile: String = ""
    var mBindEmail: String = ""
    var mCountryNum: String = ""
    /**
     * Set to 2 in phone mode and 1 in email mode just before navigating, and passed on as the Type
     * extra.
     */
    var mTempMark = 0
    /**
     * Created lazily once and reused, so the isAdded check in initCountry can stop the dialog from
     * being shown twice.
     */
    val mABCountryCodeDialog: ABCountryCodeDialog by lazy {
        ABCountryCodeDialog()
    }

    /**
     * Length of the resend countdown in seconds.
     */
    private var count_time = 60

    /**
     * 倒计时
     */
    private fun countDown(abThemeButton: ABThemeButton) {
        // interval emits 0, 1, 2 and so on each second, and take(count_time + 1) keeps 61 of them,
        // 0 through 60. The map turns them into 60 down to 0, so the button shows "60S" down to
        // "0S" before onComplete restores the obtain label.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.schedulers.Schedulers.newThread())
            .take(count_time.toLong() + 1)
            .map(object : Function<Long, Long> {
                @Throws(Exception::class)
                override fun apply(aLong: Long): Long {
                    return count_time - aLong
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxObserver<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Each callback checks binding first so that it does not touch views that are
                    // not set up.
                    if (binding != null) {
                        // setEnable(true) greys the button out and makes it unclickable for the
                        // duration of the countdown.
                        setEnable(abThemeButton, true)
                    }
                }

                override fun onNext(aLong: Long) {
                    if (binding != null) {
                        abThemeButton.button.text = aLong.toString() + "S"
                    }
                }

                override fun onError(e: Throwable) {
                    if (binding != null) {
                        abThemeButton.button.text = getString(R.string.re_obtion)
                        // On error or on completion, setEnable(false) makes the button clickable
                        // again so the user can request another code.
                        setEnable(abThemeButton, false)
                    }
                }

                override fun onComplete() {
                    if (binding != null) {
                        abThemeButton.button.text = getString(R.string.obtain)
                        setEnable(abThemeButton, false)
                    }
                }
            })
    }


    /**
     * 国家区号展示
     */
    private fun initCountry() {
        mABCountryCodeDialog.setOnResultListener(object : OnResultListener {
            override fun onResult(o: Array<Any?>) {
                // The dialog's result array carries the country name at index 0 and the dial code
                // at index 1.
                val country = o[0] as String
                val countryCode = o[1] as String
                ABLogUtil.LOGI(
                    TAG,
                    String.format(" country : %s , num : %s", country, countryCode), false
                )
                // The country name and code are joined with a single space, because the bind click
                // handler later reads the text after the last space as the country number.
                binding.tvLoginCountry.text = "$country $countryCode"
            }
        })
        binding.tvLoginCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!mABCountryCodeDialog.isAdded) {
                    mABCountryCodeDialog.show(
                        supportFragmentManager,
                        "agCountryAndCityDialog"
                    )
                }
            }
        })
    }

    private fun initData() {
        // The !! makes a missing bindType extra throw here, so callers must always supply it.
        bindType = intent.getStringExtra("bindType")!!
    }

    private fun initLiveData() {
        viewModel.sendSMS.observe(this, object : Observer<String?> {
            override fun onChanged(mobile: String?) {
                // Phone mode maps to Type 2 and email mode to Type 1. setPassWordType is fixed at
                // "3" for this flow.
                mTempMark = if (BINDSTATUS == 0) 2 else 1
                ARouter.getInstance().build("/login/PassWordOrVerifiableCodeActivity")
                    .withInt("Type", mTempMark)
                    .withString("Mobile", mBindMobile)
                    .withString("Email", mBindEmail)
                    .withString("CountryNum", mCountryNum)
                    .withString("setPassWordType", "3")
                    .navigation(this@TPBindingActivity)
            }
        })
        viewModel.register.observe(this, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                // A true value means binding finished: the main screen opens with the task cleared
                // and this task is removed. Anything else shows a retry toast.
                if (b!!) {
                    RouterNavigator.navigateWithFlags(
                        "/main/Mainactivity",
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    finishAndRemoveTask()
                } else {
                    CustomToast.showToastRes(R.string.retry)
                }
            }
        })
    }

    private fun initView() {
        mToolbar.setNavigationIcon(R.drawable.ic_back_black)
        binding.tlToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finishAnim()
                // Leaving from the toolbar empties the stored token, the same as onBackPressed
                // does.
                ABTokenWrapper.getInstance().setTokenEmpty()
            }
        })
//        切换手机 / 邮箱绑定方式
        var lastAccount = ""
        binding.llChangeLoginType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The check reads the mode before the switch. In phone mode the views swap to
                // email input and hide the country picker. In email mode they swap back.
                if (BINDSTATUS == 0) {
                    binding.etLoginAccountEmail.visibility = View.VISIBLE
                    binding.etLoginAccount.visibility = View.GONE
                    lastAccount = binding.etLoginAccountEmail.text.toString()
                    binding.tvLoginToggle.setText(R.string.login_phone)
                    binding.tvLoginCountry.visibility = View.GONE
                    binding.tvTpbindingTitle.setText(R.string.login_bind_email)
                    binding.ivIconLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_login_phone))
                    binding.tvModeLogin.setText(R.string.login_mode_phone)
                } else {
                    binding.etLoginAccountEmail.visibility = View.GONE
                    binding.etLoginAccount.visibility = View.VISIBLE
                    lastAccount = binding.etLoginAccount.text.toString()
                    binding.tvLoginToggle.setText(R.string.login_email)
                    binding.tvLoginCountry.visibility = View.VISIBLE
                    binding.tvTpbindingTitle.setText(R.string.login_bind_phone)
                    binding.ivIconLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_login_email))
                    binding.tvModeLogin.setText(R.string.login_mode_email)
                }
                // The mode is flipped only after the views swap, so the branch above runs on the
                // previous mode.
                BINDSTATUS = if (BINDSTATUS == 0) 1 else 0
                ABLogUtil.LOGI("onTextChanged", "account=" + lastAccount, false)
                // A non-empty field enables the bind button and an empty one disables it. This is
                // the same rule the text watcher applies.
                if (lastAccount.isNotEmpty()) {
                    setEnableBind(binding.btnLogin, false)
                } else {
                    setEnableBind(binding.btnLogin, true)
                }

            }
        })
//        邮箱 手机号登录
        binding.btnLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val countrytext = binding.tvLoginCountry.text.toString().trim { it <= ' ' }
                // The country number is the text after the last space of the country label. For
                // example, the label "A B +1" gives "+1", and a label with no space gives "".
                val countryNum = countrytext.substringAfterLast(" ", "")
                val mobile = binding.etLoginAccount.text.toString().trim { it <= ' ' }
                val email = binding.etLoginAccountEmail.text.toString().trim { it <= ' ' }

                mCountryNum = countryNum
                mBindMobile = mobile
                mBindEmail = email
                // Phone mode requires a mobile number and email mode requires an email. An empty
                // value shows a toast and sends nothing.
                if (BINDSTATUS == 0) {
                    if (TextUtils.isEmpty(mobile)) {
                        var msg = getString(R.string.server_error_40151)
                        showErrorMsg(msg)
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(email)) {
                        var msg = "邮箱账号不能为空"
                        showErrorMsg(msg)
                        return
                    }
                }
                if (BINDSTATUS == 0) {
                    // The dial code is put directly before the number, so "+1" and "5550100"
                    // become "+15550100".
                    val targetMobile = countryNum + mobile
                    viewModel.sendSMSCode(targetMobile, 1, supportFragmentManager)
                } else {
                    viewModel.sendEmailCode(
                        email,
                        1,
                        supportFragmentManager
                    )

                }
            }
        })
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both fields share this watcher, so it reads the field that is visible at the
                // moment instead of the one that changed.
                val account: String = if (binding.etLoginAccount.visibility == View.VISIBLE) {
                    binding.etLoginAccount.text.toString()
                } else if (binding.etLoginAccountEmail.visibility == View.VISIBLE) {
                    binding.etLoginAccountEmail.text.toString()
                } else {
                    ""
                }
                if (!TextUtils.isEmpty(account)) {
                    setEnableBind(binding.btnLogin, false)
                } else {
                    setEnableBind(binding.btnLogin, true)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding.etLoginAccount.addTextChangedListener(textWatcher)
        binding.etLoginAccountEmail.addTextChangedListener(textWatcher)
    }

    /**
     * 设置点击状态按钮颜色
     *
     * @param abThemeButton 要设置的按钮
     * @param enable        true :不可点击  false 可点击
     */
    private fun setEnable(abThemeButton: ABThemeButton, enable: Boolean) {
        // Here true means disabled: grey colours and no clicks. false restores the active colours
        // and makes the button clickable. countDown uses it for the resend button.
        if (enable) {
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.color99White))
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.color99White))
            abThemeButton.isClickable = false
            abThemeButton.button.setTextColor(ABResourcesUtil.getColor(R.color.login_text_normal_color))
        } else {
            abThemeButton.button.setTextColor(ABResourcesUtil.getColor(R.color.login_text_press_color))
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.login_button_bg_color))
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.login_button_bg_color))
            abThemeButton.isClickable = true
        }
    }

    /**
     * A true disable value gives theme-tinted colours, no shadow, white text and no clicks. false
     * gives the active colours, rounded corners, a shadow and clicks.
     */
    private fun setEnableBind(abThemeButton: ABThemeButton, disable: Boolean) {
        if (disable) {
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.colorThemeP30))
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.colorThemeP30))
            abThemeButton.setIsShadowed(false)
            abThemeButton.setClickable(false)
            abThemeButton.getButton().setTextColor(Color.parseColor("#ffffff"));
        } else {
            abThemeButton.setButtonStartColor(ABResourcesUtil.getColor(R.color.login_button_bg_color))
            abThemeButton.setButtonEndColor(ABResourcesUtil.getColor(R.color.login_button_bg_color))

            abThemeButton.setCornerRadius(true, 60F);

            abThemeButton.setShadowDistance(20F);
            abThemeButton.setIsShadowed(true);

            abThemeButton.setClickable(true);
            abThemeButton.button.setTextColor(getResources().getColor(R.color.login_text_press_color))
        }

    }

    override fun initContextLayout(): Int {
        return R.layout.activity_tpbinding
    }

    override fun initVariableId(): Int {
        // A variable id of 0 is returned to the base binding class.
        return 0
    }


    override fun onBackPressed() {
        // The token is emptied after the default back handling, which matches the toolbar's
        // navigation click.
        super.onBackPressed()
        ABTokenWrapper.getInstance().setTokenEmpty()
    }

    private fun showErrorMsg(msg: String) {
        // Builds a toast with applicationContext, so the message does not depend on this
        // activity's context.
        val builder = CustomToast.Builder(applicationContext)
        builder.setMessage(msg)
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0)
        // initData runs first so bindType is set before the rest of setup.
        initData()
        initToolBar()
        initView()
        initLiveData()
        initCountry()
        // The bind button starts disabled because both input fields are empty at this point.
        setEnableBind(binding.btnLogin, true)
        ABActivityUtil.getInstance().addActivitySpare(9, this)
    }
}
