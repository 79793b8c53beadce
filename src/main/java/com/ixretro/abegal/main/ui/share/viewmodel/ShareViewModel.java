/*
 * Handles device sharing: inviting an account, listing and removing members, editing member
 * remarks and fetching a share QR code. Each method calls the share service from
 * MainNetWorkWrapper through HttpUtil and publishes results through lazily created LiveData
 * getters or the inherited getSuccess(). Calls given a FragmentManager use
 * LoadingHttpResultCallback; the rest use HttpResultCallback. Removing a device share also reloads
 * the member list, so observers of getDeleteResult() and getResult() both fire.
 */
package com.ixretro.abegal.main.ui.share.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.RegexUtils;
import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.http.HttpResultCallback;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.ShareAccountBean;
import com.ixretro.database.data.main.ShareQRCodeBean;
import com.ixretro.database.data.main.ShareResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.List;

public class ShareViewModel extends LibViewModel {

    public ShareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created eagerly even though getDeleteResult() also checks for null; the same holds for
     * mChangeMark.
     */
    public MutableLiveData<Integer> mDeleteResult = new MutableLiveData<>();
    public MutableLiveData<String> mChangeMark = new MutableLiveData<>();
    public MutableLiveData<List<ShareAccountBean>> mResult;
    public MutableLiveData<ShareQRCodeBean> mQRCodeResult;

    public MutableLiveData<ShareQRCodeBean> getQRCodeResult() {
        if (mQRCodeResult == null) {
            mQRCodeResult = new MutableLiveData<>();
        }
        return mQRCodeResult;
    }

    public MutableLiveData<List<ShareAccountBean>> getResult() {
        if (mResult == null) {
            mResult = new MutableLiveData<>();
        }
        return mResult;
    }

    public MutableLiveData<Integer> getDeleteResult() {
        if (mDeleteResult == null) {
            mDeleteResult = new MutableLiveData<>();
        }
        return mDeleteResult;
    }

    /**
     * Sends the new remark as the form parameter "mark" and posts the raw response body to
     * getmChangeMark().
     */
    public void changeMemberRemark(String itemId, String s) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().changeMemberRemark(itemId, ABParametersUtil.getInstance().addParameters("mark", s).build())).showViewLoading().Execute(new HttpResultCallback<String>() {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                ABLogUtil.LOGI("changeMemberRemark", "getmChangeMark=" + baseResponse, false);
                getmChangeMark().postValue(baseResponse);
            }
        });
    }

    public MutableLiveData<String> getmChangeMark() {
        if (mChangeMark == null) {
            mChangeMark = new MutableLiveData<>();
        }
        return mChangeMark;
    }

    public void createShareDevice(String itemId, String account, FragmentManager manager) {
        String key;
        String m;
        if (RegexUtils.isEmail(account)) {
            key = "email";
            m = "1";
        } else {
            key = "mobile";
            m = "2";
        }
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().createShare(ABParametersUtil.getInstance().addParameters("deviceToken", itemId).addParameters(key, account).addParameters("method", m).build())).showViewLoading().Execute(new LoadingHttpResultCallback<String>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                // Stays empty for codes without a mapped string, which makes the toast below fall
                // back to the server's own message.
                String errorMessage = "";
                if (e.getErrorCode() == 200148) {
                    if (getApplication() != null) {
                        errorMessage = getApplication().getString(R.string.invite_error_already_exists);
                    }
                } else if (e.getErrorCode() == 200146) {
                    if (getApplication() != null) {
                        errorMessage = getApplication().getString(R.string.invite_error_user_already_bind);
                    }
                } else if (40020 == e.getErrorCode()) {
                    // Code 40020 is reported to the screen as 40020 on getSuccess() instead of a
                    // toast; its looked-up message is only logged.
                    getSuccess().postValue(40020);
                    if (getApplication() != null) {
                        errorMessage = getApplication().getString(R.string.invite_error_user_invalid_account);
                    }
                }
                ABLogUtil.LOGI("errorMessage", errorMessage, false);
                if (e.getErrorCode() != 40020) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    } else {
                        CustomToast.showServerError(e.getErrorCode(), errorMessage);
                    }
                }
            }

            @Override
            protected void _onNext(String baseResponse) {
                // Success posts 0 on getSuccess(), while the 40020 error posts 40020 on the same
                // LiveData, so observers must check the value.
                getSuccess().postValue(0);
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.share_send));
            }
        });
    }

    public void getQRCode(String itemId) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().getShareQRCode(itemId)).showViewLoading().Execute(new HttpResultCallback<ShareQRCodeBean>() {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(ShareQRCodeBean data) {
                getQRCodeResult().postValue(data);
            }
        });
    }

    /**
     * Passes its second parameter, itemId, as the service's first argument; after a successful
     * unbind it reloads the member list for that same itemId.
     */
    public void unbindMutilShareDevice(String s, String itemId, FragmentManager manager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().unbindMutilShareDevice(itemId, s)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                getDeleteResult().postValue(0);
                obtainShareList(itemId);
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.unbind_share_success));
            }
        });
    }

    public void unbindMutilShareDeviceMember(String itemId, String s, FragmentManager manager) {
        // Calls the same service method as unbindMutilShareDevice, again with this method's second
        // parameter first, but does not reload the list afterwards.
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().unbindMutilShareDevice(s, itemId)).showViewLoading().Execute(new LoadingHttpResultCallback<String>(manager) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String baseResponse) {
                getDeleteResult().postValue(0);
                CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.unbind_share_success));
            }
        });
    }

    /**
     * Posts only the results list from the response, replacing whatever getResult() held before.
     */
    public void obtainShareList(String s) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().obtainShareList(s)).showViewLoading().Execute(new HttpResultCallback<ShareResultBean>() {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(ShareResultBean data) {
                getResult().postValue(data.getResults());
            }
        });
    }

    public void unbindShareDevice(String s, String deviceName) {
        // Only the first parameter is sent; on success the response body itself is shown as the
        // toast text.
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().unbindShareDevice(s)).showViewLoading().Execute(new HttpResultCallback<String>() {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String str) {
                CustomToast.showToast(str);
            }
        });
    }
}
