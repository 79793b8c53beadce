/*
 * Runs the signed-in user's profile screen. It observes the user LiveData to show the nickname and
 * a round avatar, and routes buttons to screens for renaming, changing or resetting the password,
 * cloud services and logout. Tapping the avatar asks for storage and camera permissions, opens an
 * image picker, compresses the one chosen image and passes its path to the view model for upload.
 * Tapping the scan icon asks for camera permission and starts a capture screen; a JSON result that
 * carries a token opens a share-device dialog, which binds the device through the view model. Both
 * flows return through onActivityResult and are told apart by request code. The shared-element
 * enter transition is postponed in onCreate and resumed when there is no user, or by a fallback
 * posted on mHandler.
 */
package com.ixretro.abegal.main.ui.self;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainSelfDataActivityBinding;
import com.ixretro.abegal.main.helper.Glide4Engine;
import com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.service.LoginOutService;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.dialog.ABShareDeviceDialog;
import com.ixretro.core.widget.listener.DialogActionListener;
import com.ixretro.core.widget.listener.LoginOutCallback;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.device.ShareDeviceDataBean;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人资料
 */
@Route(path = "/main/SelfDataActivity")
public class SelfDataActivity extends LibBindingActivity<MainSelfDataActivityBinding, SelfViewModel> implements LoginOutCallback {
    private static final String TAG = "SelfDataActivity";
    /**
     * Passed to Matisse forResult and matched in onActivityResult. The scan flow uses 274, so the
     * two codes must stay different or each result would be routed to the wrong branch.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Created on the thread that builds the activity, the main thread, so posted tasks run on the
     * UI thread. Its only posted task is the delayed transition start, which onDestroy clears.
     */
    Handler mHandler = new Handler();
    private String mToken;
    private ABShareDeviceDialog mAbShareDeviceDialog;
    /**
     * Holds the most recent parsed scan so the share dialog's confirm callback can read the token
     * later. Each successful scan overwrites it.
     */
    private ShareDeviceDataBean mShareDeviceDataBean;
    RxPermissions mRxPermissions;

    @Override
    public int initContextLayout() {
        return R.layout.main_self_data_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A colour int of 0 is fully transparent, so the layout shows through the status bar.
        BarUtils.setStatusBarColor(this, 0);
        ARouter.getInstance().inject(this);
        // The transition is postponed before initView and initLiveData run. initLiveData then
        // schedules when it resumes, so these calls must stay in this order.
        supportPostponeEnterTransition();
        initView();
        initLiveData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null); // 页面关闭后，移除未执行的回调
        }
    }

    /**
     * 设置监听，数据改变
     */
    private void initLiveData() {
        // Fallback that resumes the postponed enter transition after 1500 ms whatever the avatar
        // load does. Without it, a user whose image never reports back would leave the screen
        // waiting.
        mHandler.postDelayed(() -> supportStartPostponedEnterTransition(), 1500);
        // The observer is bound to this activity's lifecycle. It fires again each time the wrapper
        // publishes a user, so the nickname and avatar are redrawn on every change.
        ABUserWrapper.getInstance().obtainUser().observe(this, user -> {
            if (user != null) {
                ABLogUtil.LOGI(TAG, "obtainUser()  +  " + user.getImageUrl(), false);
                binding.tvSelfDataNikeName.setText(user.getNickname());

                // The error and placeholder drawables are the same, so a loading, null or failing
                // URL all show the default avatar.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.error(R.drawable.ic_avatar_logged)
                        .placeholder(R.drawable.ic_avatar_logged);

                // Ties the request to the image view's lifecycle, crops the bitmap to a circle,
                // and caches both the source and the transformed image on disk.
                // SelfDataImageLoadListener receives the load outcome.
                Glide.with(binding.ivSelfDataFaceImage)
                        .load(user.getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .listener(new SelfDataImageLoadListener(SelfDataActivity.this))
                        .into(binding.ivSelfDataFaceImage);
            } else {
                // With no user there is nothing to load, so the default avatar is set and the
                // transition resumes at once instead of waiting for the fallback.
                binding.ivSelfDataFaceImage.setImageResource(R.drawable.ic_avatar_logged);
                supportStartPostponedEnterTransition();
            }
        });

        // Upload and bind results are only logged here; nothing on screen changes.
        viewModel.getSuccess().observe(this, integer -> {
            ABLogUtil.LOGI(TAG, " Upload Success ", false);
        });
        viewModel.getBindSuccess().observe(this, integer -> {
            ABLogUtil.LOGI(TAG, "BindSuccess", false);
        });
        viewModel.getLoginOut().observe(this, integer -> {
            // The flag is written before the check below, so it is stored even when no navigation
            // follows.
            ABSharedUtil.setBoolean(getApplicationContext(), "LOGIN_SHOW_SET_PASSWORD", true);
            // Logout cleanup and the jump to the splash screen only happen when
            // getActivitySpare(5) returns null. NEW_TASK combined with CLEAR_TASK wipes the whole
            // back stack, so Back cannot return to this signed-in screen.
            if (ABActivityUtil.getInstance().getActivitySpare(5) == null) {
                ARouter.getInstance().navigation(LoginOutService.class).execute();
                RouterNavigator.navigateWithFlags("/app/SplashActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        });
    }

    private void initView() {
        mRxPermissions = new RxPermissions(this);
        binding.ivSelfDataClose.setOnClickListener(view -> onBackPressed());
        binding.tvSelfDataUpdatePassword.setOnClickListener(this);
        binding.ivSelfDataUpdateName.setOnClickListener(view -> RouterNavigator.navigate("/main/UpdateUserNameActivity"));
        binding.ivScanQr.setOnClickListener(this);
        binding.ivSelfDataFaceImage.setOnClickListener(this);
        binding.tvSelfDataCloud.setOnClickListener(this);
        binding.tvSelfDataUpdatePassword.setOnClickListener(this);
        binding.rlLoginOut.setOnClickListener(view -> showCommonDialog());
        // Picks the account to reset. The mobile number is used with Type 2; a non-empty email
        // replaces it and sets Type 1, so email wins when both exist. With neither, an empty
        // account is sent with Type 2.
        binding.rlResetLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = "";
                int requestCode = 2;
                ABUser abUser = ABUserWrapper.getInstance().obtainUserInfo();
                if (!TextUtils.isEmpty(abUser.getMobile())) {
                    account = abUser.getMobile();
                    // LOGIN_PHONE is expected as "<code> <number>,<phone>". For example "AB
                    // 12,3456" gives countryNumName "AB 12", countryCode "AB", countryNum "12" and
                    // number "3456". These values are only logged.
                    String loginPhone = SPUtils.getInstance("APPCONFIGURE").getString("LOGIN_PHONE");
                    if (!TextUtils.isEmpty(loginPhone)) {
                        String countryNumName = loginPhone.split(",")[0];
                        String countryNum = countryNumName.split(" ")[1];
                        String countryCode = countryNumName.split(" ")[0];
                        ABLogUtil.LOGI("rlResetLoginPassword", "type=" + requestCode + "account=" + account + "country=" + countryNumName + "num=" + loginPhone.split(",")[1] + "countryNum=" + countryNum + "countryCode=" + countryCode, false);
                    }
                }
                if (!TextUtils.isEmpty(abUser.getEmail())) {
                    account = abUser.getEmail();
                    requestCode = 1;
                }
                ARouter.getInstance().build("/login/ResetPassWordActivity")
                        .withString("account", account)
                        .withInt("Type", requestCode)
                        .navigation();
                ABLogUtil.LOGI("rlResetLoginPassword", "type=" + requestCode + "account=" + account, false);
            }
        });
        String userMobile = ABUserWrapper.getInstance().obtainUserMobile();
        userMobile = TextUtils.isEmpty(userMobile) ? ABUserWrapper.getInstance().obtainUserEmail() : userMobile;
    }

    @Override
    public void onBackPressed() {
        // Finishing through finishAfterTransition plays the shared-element return animation
        // instead of closing at once.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_self_data_faceImage) {
            // RxPermissions request emits one boolean that is true only if all three permissions
            // are granted. A stream error shows the same denial toast as a refusal.
            mRxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    jumpToAlbum();
                } else {
                    CustomToast.showToastRes(R.string.permission_request_denied);
                }
            }, t -> CustomToast.showToastRes(R.string.permission_request_denied));
        } else if (v.getId() == R.id.tv_self_data_update_password) {
            RouterNavigator.navigate("/main/UpdatePassWordActivity");
        } else if (v.getId() == R.id.tv_self_data_cloud) {
            RouterNavigator.navigate("/album/CloudDeviceCenterActivity");
        } else if (v.getId() == R.id.iv_scan_qr) {
            // Only the camera is needed for scanning. The capture screen is started with request
            // code 274, which onActivityResult matches.
            mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    //跳转到新的activity 用于实现scan code
                    Intent intent = new Intent();
                    intent.setClass(SelfDataActivity.this, CustomCaptureActivity.class);
                    startActivityForResult(intent, 274);
                } else {
                    CustomToast.showToastRes(R.string.permission_request_denied);
                }
            }, t -> CustomToast.showToastRes(R.string.permission_request_denied));
        }
    }

    private void jumpToAlbum() {
        // Limits the picker to images with one selection and allows camera capture. Captured
        // photos are exposed through the FileProvider authority packageName + ".fileprovider",
        // which must match a provider declared by the app. The selection and check listeners only
        // log.
        SelectionCreator selectionCreator = Matisse.from(SelfDataActivity.this).choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Utils.getApp().getApplicationContext().getPackageName() + ".fileprovider"))
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener((uris, paths) -> ABLogUtil.LOGI(TAG, "onSelected: pathList=" + paths, false))
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isbChecked -> ABLogUtil.LOGI(TAG, "onCheck: isbChecked=" + isbChecked, false));
        selectionCreator.forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // An empty path list is ignored. With a selection, only the first path is used, since
            // maxSelectable is 1.
            if (Matisse.obtainPathResult(data).size() > 0) {
                File file = new File(Matisse.obtainPathResult(data).get(0));
                ABLogUtil.LOGI(TAG, "fileByUri  size  " + file.length(), false);

                Luban.Builder builder = Luban.with(SelfDataActivity.this);
                builder.load(file);
                // Luban skips compressing files under 100 KB.
                builder.ignoreBy(100);
                // Decides which paths are compressed: empty paths and paths ending in .gif or .mp4
                // are excluded, and case is ignored, so "a/b.GIF" returns false.
                builder.filter(path -> {
                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") && !path.toLowerCase().endsWith(".mp4");
                });
                builder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        viewModel.uploadAvatar(compressedFile.getAbsolutePath(), getSupportFragmentManager());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ABLogUtil.LOGI(TAG, "onError  " + file.length() + "    " + e.getMessage(), false);
                        // A compression failure ends the flow with an error toast; the upload is
                        // not attempted.
                        CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.server_error_40320));
                    }
                });
                builder.launch();
            }
        } else if (requestCode == 274 && resultCode == RESULT_OK) {
            String result = com.king.zxing.CameraScan.parseScanResult(data);
            ABLogUtil.LOGI("showShareDeviceDialog", result, false);
            JSONObject jsonObject;
            try {
                // Parsing only checks that the scan is a JSON object. Any other text throws
                // JSONException and ends in the catch block's failure toast.
                jsonObject = new JSONObject(result);
                //判断扫描结果是否为纯数字
                if (isAllNumber(result)) {
                    CustomToast.showToast(getResources().getString(R.string.scan_error_failed));
                    return;
                }
                // Gson maps the raw scan onto the bean. Only a non-empty token counts as a valid
                // share code.
                mShareDeviceDataBean = ABGsonUtil.gsonToBean(result, ShareDeviceDataBean.class);
                if (!TextUtils.isEmpty(mShareDeviceDataBean.getToken())) {
                    showShareDeviceDialog(result);
                } else {
                    CustomToast.showToast(getResources().getString(R.string.scan_error_failed));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CustomToast.showToast(getResources().getString(R.string.scan_error_failed));
            }
        }
    }

    public boolean isAllNumber(String str) {
        // matches() needs the whole string to be digits, and the star also accepts an empty
        // string. So "123" and "" return true, while "12a" returns false.
        Pattern pattern = Pattern.compile("[0-9]*"); //验证是否为数字类型
        boolean isNum = pattern.matcher(str).matches();
        if (isNum) {
            return true;
        } else {
            return false;
        }
    }

    private void showShareDeviceDialog(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The head URL, user name and device name shown come from the bean parsed in
        // onActivityResult, so this must only run after that assignment.
        mAbShareDeviceDialog = new ABShareDeviceDialog(0, mShareDeviceDataBean.getHeadUrl(), mShareDeviceDataBean.getUserName(), mShareDeviceDataBean.getDeviceName());
        mAbShareDeviceDialog.setCallback(new DialogActionListener() {
            @Override
            public void onSure() {
                // The token is read from the field when the user confirms, so it is always the
                // most recently scanned one.
                viewModel.bindShareDevice(mShareDeviceDataBean.getToken(), getSupportFragmentManager());
            }

            @Override
            public void onCancel() {

            }
        });
        mAbShareDeviceDialog.show(getSupportFragmentManager(), "share_device");
    }

    @Override
    public void onLoginOut() {
        // Shares the same view model logout path as the confirm button in showCommonDialog. The
        // result is handled by the getLoginOut observer.
        viewModel.loginOut(getSupportFragmentManager());
    }

    @Override
    public void onCanel() {

    }

    /**
     * 退出登录弹框
     */
    private void showCommonDialog() {
        // Confirming calls viewModel.loginOut; cancelling does nothing. Teardown and navigation
        // are left to the getLoginOut observer in initLiveData.
        ABFenceDialog abFenceDialog = new ABFenceDialog(getString(R.string.toco_app_name)
                , getString(R.string.login_out_tips));
        abFenceDialog.setType(0);
        abFenceDialog.setCallback(new DialogActionListener() {
            @Override
            public void onSure() {
                viewModel.loginOut(getSupportFragmentManager());
            }

            @Override
            public void onCancel() {
            }
        });
        abFenceDialog.setCancelText(getResources().getString(R.string.dialog_fragment_cancel));
        abFenceDialog.setCancelTextColor(Color.parseColor("#666666"));
        abFenceDialog.setCancelBackground(getResources().getDrawable(R.drawable.common_btn_bg_gray));
        abFenceDialog.setSureText(getResources().getString(R.string.dialog_sign_out));
        abFenceDialog.setSureTextColor(Color.parseColor("#FFFFFF"));
        abFenceDialog.setSureBackground(getResources().getDrawable(R.drawable.common_btn_bg_red));
        abFenceDialog.show(getSupportFragmentManager(), "login_out");
    }
}
