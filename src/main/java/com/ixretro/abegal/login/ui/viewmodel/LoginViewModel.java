/*
 * Runs the login module's network calls and turns their outcomes into LiveData the screens
 * observe. Every request goes through HttpUtil with a loading view tied to the caller's
 * FragmentManager; errors only show a server-error toast and post nothing, so observers hear about
 * successes alone. Account logins share loginResult, password changes share passwordResult, and
 * the login paths store token and user through saveLogin before notifying.
 */
package com.ixretro.abegal.login.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.login.LoginWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABTinkUtil;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.Observable;

public class LoginViewModel extends LibViewModel {

    /**
     * Carries the mobile number or email a code was sent to; SMS and email sends both post here.
     */
    private MutableLiveData<String> mSendSMS;
    /**
     * Carries the code that passed the server check.
     */
    private MutableLiveData<String> mVerifyCode;
    /**
     * Receives true once an account login or registration has been saved.
     */
    private MutableLiveData<Boolean> mRegister;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first call so each getter returns the same instance from then on; observers and
     * posters must use these getters, because the fields stay null until then.
     */
    public MutableLiveData<String> getSendSMS() {
        if (mSendSMS == null) {
            mSendSMS = new MutableLiveData<>();
        }
        return mSendSMS;
    }

    public MutableLiveData<String> getVerifyCode() {
        if (mVerifyCode == null) {
            mVerifyCode = new MutableLiveData<>();
        }
        return mVerifyCode;
    }

    public MutableLiveData<Boolean> getRegister() {
        if (mRegister == null) {
            mRegister = new MutableLiveData<>();
        }
        return mRegister;
    }

    public void sendSMSCode(String mobile, int mark, FragmentManager fragmentManager) {
        long time = System.currentTimeMillis();
        // The signature is computed from the mobile and the same timestamp that is sent alongside
        // it, so both must come from this single clock reading.
        String sign = ABTinkUtil.encrypt(mobile, time);
        HttpUtil.getInstance().subscribe(LoginWrapper.obtainLoginService().sendSMSCode(mobile, mark, "2", sign, time)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                // Posting the mobile rather than the response lets the observer continue with the
                // number the code went to.
                getSendSMS().postValue(mobile);
            }
        });
    }

    public void sendEmailCode(String email, int mark, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(LoginWrapper.obtainLoginService().sendEmailCode(email, mark)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                // Shares the SMS LiveData, so one observer handles both channels and receives the
                // email string here.
                getSendSMS().postValue(email);
            }
        });
    }

    /**
     * 密码登录, 手机号 (含国家区号) 或邮箱
     */
    public void login(String account, boolean isEmail, String pwd, FragmentManager fragmentManager) {
        // isEmail only chooses the parameter key: an email account is sent as "email", anything
        // else as "mobile".
        loginResult(LoginWrapper.obtainLoginService().userLogin(ABParametersUtil.getInstance().addParameters(isEmail ? "email" : "mobile", account).addParameters("password", pwd).build()), fragmentManager);
    }

    /**
     * 手机验证码登录, 新账号自动注册
     */
    public void vlogin(String mobile, String code, FragmentManager fragmentManager) {
        // Code login goes through userRegister rather than userLogin, and its result is handled
        // exactly like a password login.
        loginResult(LoginWrapper.obtainLoginService().userRegister(ABParametersUtil.getInstance().addParameters("mobile", mobile).addParameters("carriercode", code).build()), fragmentManager);
    }

    public void vEmaillogin(String email, String code, FragmentManager fragmentManager) {
        loginResult(LoginWrapper.obtainLoginService().userRegister(ABParametersUtil.getInstance().addParameters("email", email).addParameters("carriercode", code).build()), fragmentManager);
    }

    public void bindUserInfo(String mobile, String email, String code, FragmentManager fragmentManager) {
        // Both mobile and email are added on every call, whichever of them the caller actually
        // has.
        loginResult(LoginWrapper.obtainLoginService().bindUserInfo(ABParametersUtil.getInstance().addParameters("mobile", mobile).addParameters("email", email).addParameters("carriercode", code).build()), fragmentManager);
    }

    /**
     * Twitter 登录: 已绑定手机号 / 邮箱的账号保存登录, 未绑定的账号只带 token 去绑定 (success 发出 bind)
     */
    public void twitterLogin(TwitterSession session, FragmentManager fragmentManager) {
        // The numeric user id is sent as a string next to the session's user name and auth token.
        HttpUtil.getInstance().subscribe(LoginWrapper.obtainLoginService().twitterLogin(ABParametersUtil.getInstance().addParameters("uid", String.valueOf(session.getUserId())).addParameters("nickname", session.getUserName()).addParameters("token", session.getAuthToken().token).build())).showViewLoading().Execute(new LoadingHttpResultCallback<LoginResultBean>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(LoginResultBean result) {
                if (result.getBind() == 1) {
                    saveLogin(result);
                } else {
                    // Only setToken runs: unlike saveLogin, nothing is inserted into the token or
                    // user stores until a later bindUserInfo succeeds and goes through
                    // loginResult.
                    ABTokenWrapper.getInstance().setToken(result.getAuthToken());
                }
                // The raw bind value is posted, e.g. 1 for an already bound account and any other
                // value for one still needing binding, so the observer branches on the integer.
                getSuccess().postValue(result.getBind());
            }
        });
    }

    public void checkVerifyCode(String code, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(LoginWrapper.obtainLoginService().checkVerifyCode(code)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                // Posts the code the user entered rather than the server response, so the observer
                // receives the value that was accepted.
                getVerifyCode().postValue(code);
            }
        });
    }

    /**
     * 新账号设置登录密码 (已登录)
     */
    public void setPassword(String pwd, FragmentManager fragmentManager) {
        passwordResult(LoginWrapper.obtainLoginService().setPassword(ABParametersUtil.getInstance().addParameters("password", pwd).build()), fragmentManager);
    }

    /**
     * 忘记密码: 以验证码重设登录密码
     */
    public void resetPassword(String code, String pwd, FragmentManager fragmentManager) {
        passwordResult(LoginWrapper.obtainLoginService().updatePassword(ABParametersUtil.getInstance().addParameters("carriercode", code).addParameters("password", pwd).build()), fragmentManager);
    }

    private void passwordResult(Observable<?> observable, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(observable).showViewLoading().Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                // After a successful set or reset, the cached user's passwd field is set to "1"
                // and written back; with no cached user only the success value is posted.
                ABUser user = ABUserWrapper.getInstance().obtainUserInfo();
                if (user != null) {
                    user.setPasswd("1");
                    ABUserWrapper.getInstance().updateUserInfo(user);
                }
                // Posts 0; SetPassWordActivity reacts to any posted value the same way.
                getSuccess().postValue(0);
            }
        });
    }

    private void loginResult(Observable<?> observable, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(observable).showViewLoading().Execute(new LoadingHttpResultCallback<LoginResultBean>(fragmentManager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(LoginResultBean result) {
                // saveLogin runs before the post, so token and user are stored by the time
                // getRegister observers react.
                saveLogin(result);
                getRegister().postValue(true);
            }
        });
    }

    /**
     * 保存登录用户及 token (Room), token 立即用于后续请求
     */
    private void saveLogin(LoginResultBean result) {
        // Token first, then user; ABUserWrapper.init is called only after insertUser, once the new
        // user has been handed to the store.
        ABTokenWrapper.getInstance().setToken(result.getAuthToken());
        ABTokenWrapper.getInstance().insertToken(new ABToken(result.getAuthToken()));
        ABUserWrapper.getInstance().insertUser(result.getUser());
        ABUserWrapper.getInstance().init();
    }
}
