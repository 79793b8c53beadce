/*
 * Runs the account-settings actions (password change, nickname and avatar updates, email and SMS
 * code requests, logout and shared-device binding) as HTTP calls. Each public method builds a
 * request from the service returned by MainNetWorkWrapper.obtainSelfService() and hands it to
 * HttpUtil with view loading on. Its callback either shows a server-error toast or publishes the
 * outcome through LiveData for the observing screen. Several actions post 0 to the inherited
 * getSuccess() LiveData, so that value alone does not say which action succeeded. Nickname and
 * avatar changes also rewrite the locally stored ABUser, and only after the server accepts them.
 */
package com.ixretro.abegal.main.ui.self.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABTinkUtil;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.http.ServerErrorUtil;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.main.SelfResultBean;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelfViewModel extends LibViewModel {

    private static final String TAG = "SelfViewModel";
    /**
     * Shared by sendEmailCode and sendSMSCode, so one observer receives the response body of
     * whichever code request finishes.
     */
    public MutableLiveData<String> mSendSMSCode = new MutableLiveData<>();
    /**
     * Public but created lazily; go through getLoginOut(), because the field stays null until that
     * getter first runs.
     */
    public MutableLiveData<Integer> mLoginOut;
    public ObservableField<String> mUserName = new ObservableField<>("");
    /**
     * Created on first call to getBindSuccess(); bindShareDevice posts through that getter, so it
     * never sees the field while it is null.
     */
    private MutableLiveData<Integer> mBindSuccess;

    public SelfViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the three values as form parameters under the keys carriercode, oldpwd and newpwd;
     * success is reported only as 0 on getSuccess().
     */
    public void alterPassWord(String code, String oldPwd, String newPwd, FragmentManager manager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().alterPassWord(ABParametersUtil.getInstance().addParameters("carriercode", code).addParameters("newpwd", newPwd).addParameters("oldpwd", oldPwd).build())).showViewLoading().Execute(new LoadingHttpResultCallback<String>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String body) {
                getSuccess().postValue(0);
            }
        });
    }

    /**
     * On success it first asks the IRefreshDeviceService found through ARouter to refresh devices,
     * and only then posts 0 to getBindSuccess().
     */
    public void bindShareDevice(String mBindDevice, FragmentManager manager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().bindShareDevice(mBindDevice)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                // The raw server message goes through ServerErrorUtil before it is shown, unlike
                // the other error handlers in this class.
                String message = ServerErrorUtil.getErrorMessage(e.getErrorCode(), e.getMessage());
                CustomToast.showServerError(e.getErrorCode(), message);
            }

            @Override
            protected void _onNext(String body) {
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.server_error_200120));
                IRefreshDeviceService service = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                service.refreshDevice();
                getBindSuccess().postValue(0);
            }
        });
    }

    public MutableLiveData<Integer> getBindSuccess() {
        if (mBindSuccess == null) {
            mBindSuccess = new MutableLiveData<>();
        }
        return mBindSuccess;
    }

    public MutableLiveData<Integer> getLoginOut() {
        if (mLoginOut == null) {
            mLoginOut = new MutableLiveData<>();
        }
        return mLoginOut;
    }

    /**
     * Only posts 0 to getLoginOut() after the server confirms; clearing any local session is left
     * to whoever observes that LiveData.
     */
    public void loginOut(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().loginOut()).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String str) {
                getLoginOut().postValue(0);
            }
        });
    }

    public void sendEmailCode(String email, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().sendEmailCode(email)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                mSendSMSCode.postValue(baseResponse);
            }
        });
    }

    /**
     * The signature and the request share the single timestamp read here, so the time sent always
     * matches the one that was signed.
     */
    public void sendSMSCode(String mobile, FragmentManager fragmentManager) {
        long time = System.currentTimeMillis();
        String sign = ABTinkUtil.encrypt(mobile, time);
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().sendSMSCode(mobile, 2, "2", sign, time)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                // setValue delivers at once and must run on the main thread, whereas sendEmailCode
                // posts the same LiveData with postValue.
                mSendSMSCode.setValue(baseResponse);
            }
        });
    }

    public void updateUserName(String username, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().updateName(ABParametersUtil.getInstance().addParameters("nickname", username).build())).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String body) {
                // The cached user is changed only after the server accepted the new nickname, so a
                // failed request leaves local data untouched.
                ABUser user = ABUserWrapper.getInstance().obtainUserInfo();
                user.setNickname(username);
                ABUserWrapper.getInstance().updateUserInfo(user);
                getSuccess().postValue(0);
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.self_update_user_name_update_success));
            }
        });
    }

    /**
     * A path that names no existing file returns silently, without a request, toast or LiveData
     * event.
     */
    public void uploadAvatar(String path, FragmentManager manager) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainSelfService().uploadAvatar(body)).showViewLoading().Execute(new LoadingHttpResultCallback<SelfResultBean>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                // Every upload error shows the same fixed string; the server's code and message
                // are not displayed.
                CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.server_error_40420));
            }

            @Override
            protected void _onNext(SelfResultBean data) {
                ABLogUtil.LOGI(TAG, String.valueOf(data), false);
                // A null body ends here with no toast, while a missing cached user below still
                // gets the success toast but no getSuccess() event.
                if (data == null) return;
                ABUser user = ABUserWrapper.getInstance().obtainUserInfo();
                if (user != null) {
                    user.setImageUrl(data.getAvatarUrl());
                    ABUserWrapper.getInstance().updateUserInfo(user);
                    getSuccess().postValue(0);
                }
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.self_update_user_face_update_success));
            }
        });
    }
}
