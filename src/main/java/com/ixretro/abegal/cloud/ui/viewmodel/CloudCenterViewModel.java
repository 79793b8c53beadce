/*
 * Backs the cloud service centre screens. Each request method sends one cloud-service call through
 * HttpUtil and posts the reply to a lazily created LiveData reached through its getter. A failure
 * only shows a server-error toast and posts nothing, so observers keep the previous value. Because
 * callbacks post through the getters, a reply is kept even if the screen subscribes later. The
 * requests cover a device's managed service packages, binding and unbinding, cloud devices, VIP
 * services, service history, purchase records and the account's device list.
 */
package com.ixretro.abegal.cloud.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.cloud.CloudWrapper;
import com.ixretro.abegal.cloud.data.ManageServiceBean;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.callback.HttpLoadingCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.BuyPackageBean;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.data.cloud.CloudDeveiceResultBean;
import com.ixretro.database.data.cloud.CloudVipDeviceBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudCenterViewModel extends LibPageViewModel {
	/**
	 * Shared by obtainCloudDevice and obtainCloudRecoder, so observers see whichever reply was
	 * posted last.
	 */
	private MutableLiveData<List<CloudDeveiceBean>> mDeviceList;
	private MutableLiveData<List<CloudVipDeviceBean>> mDeviceVipList;
	private MutableLiveData<List<BuyPackageBean>> mBuyRecordList;
	/**
	 * These hold the raw string replies of bind and unbind; nothing here parses them.
	 */
	private MutableLiveData<String> mBindResult;
    private MutableLiveData<String> mUnBindResult;
	private MutableLiveData<DeviceResultBean> mObtainDeviceList;
	private MutableLiveData<List<ManageServiceBean>> mDeviceManageServe;

	public CloudCenterViewModel(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<List<CloudDeveiceBean>> getDeviceList() {
		if (null == mDeviceList) {
			mDeviceList = new MutableLiveData<>();
		}
		return mDeviceList;
	}

	public MutableLiveData<DeviceResultBean> getObtainDeviceList() {
		if (null == mObtainDeviceList) {
			mObtainDeviceList = new MutableLiveData<>();
		}
		return mObtainDeviceList;
	}

	public MutableLiveData<List<CloudVipDeviceBean>> getDeviceVipList() {
		if (null == mDeviceVipList) {
			mDeviceVipList = new MutableLiveData<>();
		}
		return mDeviceVipList;
	}

	public MutableLiveData<List<ManageServiceBean>> getDeviceManageServe() {
		if (null == mDeviceManageServe) {
			mDeviceManageServe = new MutableLiveData<>();
		}
		return mDeviceManageServe;
	}

	public MutableLiveData<List<BuyPackageBean>> getBuyRecordList() {
		if (null == mBuyRecordList) {
			mBuyRecordList = new MutableLiveData<>();
		}
		return mBuyRecordList;
	}

	public MutableLiveData<String> getBindResult() {
		if (null == mBindResult) {
			mBindResult = new MutableLiveData<>();
		}
		return mBindResult;
	}

    public MutableLiveData<String> getUnBindResult() {
        if (null == mUnBindResult) {
            mUnBindResult = new MutableLiveData<>();
        }
        return mUnBindResult;
    }

	/**
	 * The package list for one device token is posted as received, null included.
	 */
	public void obtainDeviceManageServe(String token, FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainDeviceManageServe(token)).notLoading().Execute(new HttpLoadingCallback<List<ManageServiceBean>>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(List<ManageServiceBean> result) {
				getDeviceManageServe().postValue(result);
			}
		});
	}

	/**
	 * The device token is bound under the given name; on success the server's string reply goes to
	 * getBindResult.
	 */
	public void putBindDevice(String token, String name, FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().putBindDevice(token, name)).notLoading().Execute(new HttpLoadingCallback<String>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(String result) {
				getBindResult().postValue(result);
			}
		});
	}

    /**
     * Mirrors putBindDevice for unbinding, reporting to getUnBindResult.
     */
    public void unBindDevice(String token, FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().unbindDevice(token)).notLoading().Execute(new HttpLoadingCallback<String>(fm) {
            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showServerError(e.getErrorCode(), e.getMessage());
            }

            @Override
            protected void _onNext(String result) {
                getUnBindResult().postValue(result);
            }
        });
    }

	public void obtainCloudDevice(FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudDevice()).showViewLoading().Execute(new HttpLoadingCallback<List<CloudDeveiceBean>>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(List<CloudDeveiceBean> result) {
				// Null and empty replies are both replaced with a fresh empty list, so observers
				// never get null and can show an empty state directly.
				if (null == result || result.size() == 0) {
					getDeviceList().postValue(new ArrayList<>());
				} else {
					getDeviceList().postValue(result);
				}
			}
		});
	}

	public void obtainAllVipServe(FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainAllVipServe()).showViewLoading().Execute(new HttpLoadingCallback<List<CloudVipDeviceBean>>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(List<CloudVipDeviceBean> result) {
				// Same null-or-empty normalisation as obtainCloudDevice.
				if (null == result || result.size() == 0) {
					getDeviceVipList().postValue(new ArrayList<>());
				} else {
					getDeviceVipList().postValue(result);
				}
			}
		});
	}

	public void obtainCloudRecoder(FragmentManager fm) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudRecoder()).showViewLoading().Execute(new HttpLoadingCallback<CloudDeveiceResultBean>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(CloudDeveiceResultBean result) {
				// Posts the wrapped results list without the empty-list substitution used by
				// obtainCloudDevice, so a missing list reaches observers as null.
				getDeviceList().postValue(result.getResults());

			}
		});
	}

	public void obtainPurchaseRecord(FragmentManager fragmentManager) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainPurchaseRecord()).showViewLoading().Execute(new HttpLoadingCallback<List<BuyPackageBean>>(fragmentManager) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(),e.getMessage());
			}

			@Override
			protected void _onNext(List<BuyPackageBean> result) {
				// Posted before the log step, so null and empty lists reach observers too. The log
				// reads the first record only when the list is non-empty; for example, three
				// records log "3=========size" followed by the first device name.
				getBuyRecordList().postValue(result);
				if (result != null && !result.isEmpty()) {
					ABLogUtil.LOGI("http", result.size() + "=========size" + result.get(0).getDeviceName(),false);
				}
			}
		});
	}

	public void obtainDeviceList(FragmentManager fragmentManager) {
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainDeviceList()).notLoading().Execute(new HttpLoadingCallback<DeviceResultBean>(fragmentManager) {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(),e.getMessage());
			}

			@Override
			protected void _onNext(DeviceResultBean result) {
				// A null reply is dropped without posting, leaving any earlier device list in
				// place.
				if (result == null) return;
				getObtainDeviceList().postValue(result);
			}
		});
	}
}
