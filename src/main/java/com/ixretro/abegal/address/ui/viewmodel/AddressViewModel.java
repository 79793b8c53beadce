/*
 * Holds the address form state as four observable strings that start empty, and sends them to the
 * address service. addAddress and alterAddress send the current form values behind a loading view;
 * after a non-null response they start a list refresh, show a success toast and set 0 on the
 * success LiveData. deleteAddress removes addresses remotely and then from the local address store
 * by id. obtainAddressList fetches the full list without a loading view and writes any non-null
 * result into that store.
 */
package com.ixretro.abegal.address.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import com.ixretro.abegal.address.AddressWrapper;
import com.ixretro.abegal.address.R;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.LoadingResultCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.address.ABAddressBean;
import com.ixretro.database.data.address.InsertAddressResultBean;
import com.ixretro.database.wrapper.ABAddressWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddressViewModel extends LibPageViewModel {

    public AddressViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bound two-way to the form inputs; the initial "" means an untouched field is sent as an
     * empty string, not null.
     */
    public ObservableField<String> mCountryAdd = new ObservableField<>("");

    public ObservableField<String> mCityAdd = new ObservableField<>("");

    public ObservableField<String> mDetailAdd = new ObservableField<>("");

    public ObservableField<String> mPostal = new ObservableField<>("");

    /**
     * Sends city, country, detail and zipcode from the form, with province always empty, and
     * passes the key "addresstitle" to build; the dialog shown while loading is attached to the
     * given FragmentManager.
     */
    public void addAddress(FragmentManager fragmentManager) {

        HttpUtil.getInstance()
                .subscribe(AddressWrapper.obtainLoginService().addAddress(ABParametersUtil.getInstance()
                .addParameters("city", mCityAdd.get())
                .addParameters("country", mCountryAdd.get())
                .addParameters("detail", mDetailAdd.get())
                .addParameters("province", "")
                .addParameters("zipcode", mPostal.get())
                .build("addresstitle")))
                .showViewLoading()
                .Execute(new LoadingResultCallback<InsertAddressResultBean>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.address_add_fail));
                    }

                    @Override
                    protected void _onNext(InsertAddressResultBean insertAddressResultBean) {
                        // A null body counts as a failure: it shows the failure toast through
                        // showToast and neither refreshes the list nor signals success.
                        if(null != insertAddressResultBean){
                            // The refresh runs through its own request, so the local store is
                            // updated by obtainAddressList and not by this response.
                            obtainAddressList();
                            CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.address_add_success));
                            //地址添加成功
                            getSuccess().setValue(0);
                        }else{
                            CustomToast.showToast(ABResourcesUtil.getString(R.string.address_add_fail));
                        }
                    }

                });
    }

    /**
     * Updates the address identified by addrno. The same five form values are packed into a map,
     * turned into a JSONObject, and sent as the "addresstitle" parameter next to "addrno".
     */
    public void alterAddress(String addrno, FragmentManager fragmentManager){

        Map<String, Object> addressInfo = new HashMap<String, Object>();

        addressInfo.put("city", mCityAdd.get());
        addressInfo.put("country", mCountryAdd.get());
        addressInfo.put("detail", mDetailAdd.get());
        // Province is always sent as empty, matching addAddress.
        addressInfo.put("province", "");
        addressInfo.put("zipcode", mPostal.get());

        JSONObject jsonObject = new JSONObject(addressInfo);

        HttpUtil.getInstance()
                .subscribe(AddressWrapper.obtainLoginService()
                .alterAddress(ABParametersUtil.getInstance()
                .addParameters("addrno", addrno)
                .addParameters("addresstitle", jsonObject).build()))
                .showViewLoading()
                .Execute(new LoadingResultCallback<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.address_update_fail));
                    }

                    @Override
                    protected void _onNext(String s) {
                        // Any non-null string body is treated as a successful update, whatever its
                        // content.
                        if(null != s){
                            obtainAddressList();
                            //地址更新成功
                            getSuccess().setValue(0);
                            CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.address_update_success));
                        }else{
                            CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.address_update_fail));
                        }
                    }

                });
    }


    /**
     * addrids holds one or more ids separated by commas, for example "12,15"; after the server
     * succeeds it is split into {"12","15"} for the local delete.
     */
    public void deleteAddress(String addrids, FragmentManager fragmentManager){

        HttpUtil.getInstance()
                .subscribe(AddressWrapper.obtainLoginService().deleteAddress(addrids))
                .showViewLoading()
                .Execute(new LoadingResultCallback<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.address_delete_fail));
                    }

                    // The response body is not checked; reaching _onNext alone deletes the ids
                    // locally and signals success.
                    @Override
                    protected void _onNext(String s) {
                        //删除指定地址
                        ABAddressWrapper.getInstance().deleteAddressByIds(addrids.split(","));
                        // Unlike the other two success paths, this uses postValue, which hands the
                        // 0 to the main thread asynchronously instead of setting it at once.
                        getSuccess().postValue(0);
                        CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.address_delete_success));
                    }

                });
    }

    /**
     * Makes no loading UI and has an empty error handler, so a failed fetch leaves the local store
     * unchanged and shows nothing.
     */
    public void obtainAddressList(){
        HttpUtil.getInstance()
                .subscribe(AddressWrapper.obtainLoginService().obtainAddressList())
                .notLoading()
                .Execute(new HttpResultCallback<List<ABAddressBean>>() {
                    @Override
                    protected void _onNext(List<ABAddressBean> addressBeans) {
                        // Only a non-null list is written; a null body also leaves the stored
                        // addresses as they were.
                        if(null != addressBeans){
                            ABAddressWrapper.getInstance().insertAddressList(addressBeans);
                        }
                    }

                    @Override
                    protected void _onError(NetWorkException e) {

                    }
                });
    }

}
