/*
 * Device settings screen opened through ARouter with a device token, a device id and an upgrade
 * status. It looks up the stored device, then observes the settings record for the device type
 * token and parses its dynamic configuration JSON. From that it builds a horizontal menu whose
 * items map one-to-one, by index, to pages of a non-swipeable pager. When the status is "1" only
 * the upgrade page is built and the static mUpCanCallback flag is raised, which blocks menu taps,
 * device deletion and the toolbar home button until the activity is destroyed. The toolbar's right
 * text removes the device after a confirmation dialog, and the view model's success signal closes
 * the screen.
 */
package com.ixretro.abegal.setting.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixretro.abegal.setting.BR;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingMenuMainBinding;
import com.ixretro.abegal.setting.helper.GravitySnapHelper;
import com.ixretro.abegal.setting.ui.adapter.SettingMenuAdapter;
import com.ixretro.abegal.setting.ui.adapter.SettingMenuPagerAdapter;
import com.ixretro.abegal.setting.ui.fragment.DeviceChangeSceneFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceChangeWifiFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceCompatibilityModeFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceInfoFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceMemoryFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceMessageStrategyFragment;
import com.ixretro.abegal.setting.ui.fragment.DevicePIRDetectionFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceQuickSettingFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceRecordTimeFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment;
import com.ixretro.abegal.setting.ui.viewmodel.SettingViewModel;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.data.setting.ABSettingItemBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABPMWrapper;
import com.ixretro.database.wrapper.ABSettingWrapper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/setting/SettingMenuActivity")
public class SettingActivity extends LibBindingActivity<SettingMenuMainBinding, SettingViewModel> {
    private final static String TAG = "SettingActivity";

    @Autowired(name = "SETTING_DEVICETOKEN")
    String DEVICETOKEN = "";

    @Autowired(name = "SETTING_DEVICEID")
    String DEVICEID = "";

    @Autowired(name = "SETTING_UPGRADE_STATUS")
    String STATUS = "";

    /**
     * Static, so it is shared by every instance. updateForce sets it and onDestroy clears it, and
     * while it is true the menu, the delete action and the home button do nothing.
     */
    public static boolean mUpCanCallback = false;

    /**
     * Stays null when no stored device matches DEVICEID; code that needs it then falls back to
     * DEVICETOKEN or returns early.
     */
    DeviceBean mDeviceBean;

    String isMine = "yes";

    /**
     * Parsed from the settings record's dynamic_conf string. Each int flag equal to 1, and a
     * non-null quick_setting, turns on one settings page.
     */
    ABDynamicConfBean mABDynamicConfBean;

    SettingMenuAdapter mSettingMenuAdapter;

    SettingMenuPagerAdapter mMenuPagerAdapter;


    BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    GravitySnapHelper mGravitySnapHelper;

    Disposable disposable;

    @Override
    public int initContextLayout() {
        return R.layout.setting_menu_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initRightTextView(TextView view) {
        super.initRightTextView(view);
        view.setText(getString(R.string.setting_delete_device));
        view.setTextColor(Color.RED);
        view.setOnClickListener(v -> {
            // Ignored during a forced upgrade and when no stored device was found, since both the
            // dialog text and the choice of unbind call depend on the device's ownership.
            if (mUpCanCallback || mDeviceBean == null) {
                return;
            }
            new ABTipsDialog.Builder()
                    .setTitle(R.string.confirm_delete)
                    .setConfirmText(R.string.confirm).setCancelText(R.string.cancel)
                    .setMessage(getString(mDeviceBean.getMetadata().getMine().equals("yes") ? R.string.delete_tips : R.string.delete_share_tips))
                    .setPositiveListener(() -> {
                        // Checked again at confirm time, which comes after the dialog has been
                        // shown.
                        if (mDeviceBean == null) {
                            return null;
                        }
                        if (mDeviceBean.getMetadata().getMine().equals("yes")) {
                            viewModel.unBindigDevice(DEVICEID, getSupportFragmentManager());
                        } else {
                            viewModel.unBindingShareDevice(DEVICEID, getSupportFragmentManager());
                        }
                        return null;
                    })
                    .setNegativeListener(() -> null)
                    .setButtonStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getSupportFragmentManager(), SettingActivity.class.getName());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so that DEVICEID, DEVICETOKEN and STATUS hold the routed
        // values before anything reads them.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle(getString(R.string.setting));
        initView();
        // initLiveData runs before initViewPager because it sets mDeviceBean, whose type token
        // initViewPager uses to pick the settings record. initViewPager in turn must precede
        // initListener, which attaches to the menu adapter that initViewPager creates.
        initLiveData();
        initViewPager();
        initListener();
        // Prefers the stored device's type token and falls back to the routed DEVICETOKEN when the
        // device is unknown.
        viewModel.obtainSettingConfigure(mDeviceBean != null ? mDeviceBean.getDevice().getDeviceType().getDeviceTypeToken() : DEVICETOKEN, getSupportFragmentManager());
        viewModel.refreshDeviceList(getSupportFragmentManager());
        // The menu adapter starts with an empty list, so item 0 is highlighted here only if the
        // configuration observer has already filled it; without the size check, get(0) would
        // throw.
        if (mSettingMenuAdapter.getData() != null && mSettingMenuAdapter.getData().size() > 0) {
            startAnimation(0);
        }
    }

    private void initView() {


    }

    private void initViewPager() {
        mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mSettingMenuAdapter = new SettingMenuAdapter(new ArrayList<>());
        binding.rvSettingMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSettingMenu.setAdapter(mSettingMenuAdapter);
        mGravitySnapHelper.attachToRecyclerView(binding.rvSettingMenu);
        mMenuPagerAdapter = new SettingMenuPagerAdapter(getSupportFragmentManager());
        binding.vpSettingMain.setAdapter(mMenuPagerAdapter);
        // Keeps one neighbouring page alive until the configuration arrives and sets the real page
        // count.
        binding.vpSettingMain.setOffscreenPageLimit(1);
        // Swiping is off, so the page changes only through menu taps.
        binding.vpSettingMain.setScrollable(false);
        // 设置项按设备类型的 token 存储（打开页面时传入的是类型名称）
        String typeToken = mDeviceBean != null ? mDeviceBean.getDevice().getDeviceType().getDeviceTypeToken() : DEVICETOKEN;
        // Each delivery with a record and a non-empty dynamic_conf rebuilds the menu and pages
        // from scratch. A null record or an empty string is ignored and leaves the current pages
        // as they are.
        ABSettingWrapper.getInstance().obtainSettingInfoByTokenFlowable(typeToken).observe(this, abSettingBean -> {
            if (abSettingBean == null) {
                return;
            }
            String dynamic_Conf = abSettingBean.getMetadata().getDynamic_conf();
            if (TextUtils.isEmpty(dynamic_Conf)) {
                return;
            }
            mABDynamicConfBean = ABGsonUtil.gsonToBean(dynamic_Conf, ABDynamicConfBean.class);
            // STATUS "1" builds only the forced-upgrade page; any other value, including the
            // default "", builds the full menu.
            if (STATUS.equals("1")) {
                updateForce();
            } else {
                dynamicLocal();
            }
        });
    }

    private void initListener() {
        mOnItemClickListener = (adapter, view, position) -> {
            // Taps are dropped during a forced upgrade so the user stays on the upgrade page.
            if (mUpCanCallback) {
                return;
            }

            // The tapped index drives both the highlight and the pager page. This works because
            // dynamicLocal and updateForce add menu items and fragments in the same order.
            startAnimation(position);
            setCurrentItem(position);


        };
        mSettingMenuAdapter.setOnItemClickListener(mOnItemClickListener);

    }

    private void initLiveData() {
        //delete device success observer
        viewModel.getSuccess().observe(this, end -> {
            // Runs once the view model reports a successful delete or unbind: stored push messages
            // are cleared, a toast is shown, and the screen closes.
            ABPMWrapper.getInstance().clearAllPushMessage();
            CustomToast.showSuccessToast(ABResourcesUtil.getString(R.string.device_delete_success));
            finish();
        });


        // The lookup is by DEVICEID against the local device store. When nothing matches,
        // mDeviceBean stays null and isMine keeps "yes".
        DeviceBean deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByToken(DEVICEID);
        if (deviceBean != null) {
            mDeviceBean = deviceBean;
            // Only the exact value "no" marks a shared device; any other ownership value keeps the
            // full look.
            if (deviceBean.getMetadata().getMine().equals("no")) {
                isMine = "no";
                // shared device: dim the settings pager and lock swiping
                binding.vpSettingMain.setAlpha(0.3f);
                binding.vpSettingMain.setScrollable(false);
            }
        }
        viewModel.getmDeviceList().observe(this, list -> {
            // Every list delivered by the refreshDeviceList call in onCreate is written to the
            // local device store.
            ABDeviceWrapper.getInstance().insertDeviceList(list);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag here keeps a later settings screen from starting in the locked
        // forced-upgrade state.
        mUpCanCallback = false;
        try {
            if (disposable != null) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCurrentItem(int position) {
        if (binding.vpSettingMain != null) {
            binding.vpSettingMain.setCurrentItem(position, false);
        }
    }

    private void startAnimation(int position) {
        // Clears the clicked state on every item and then sets it on position, so exactly one item
        // is highlighted. position must lie within the data, or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < mSettingMenuAdapter.getData().size(); i++) {
            mSettingMenuAdapter.getData().get(i).setClicked(false);
        }
        mSettingMenuAdapter.getData().get(position).setClicked(true);
        mSettingMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // While a forced upgrade runs, the home button shows a tip and returns false instead
            // of leaving the screen.
            if (mUpCanCallback) {
                CustomToast.showToastRes(R.string.setting_ota_updating_tips);
                return false;
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the menu and pages in a fixed order, adding one entry for each enabled flag. For
     * example, device_info = 1 and record = 1, with every other flag 0 and quick_setting null,
     * gives menu items [device info, record duration] and pages [DeviceInfoFragment,
     * DeviceRecordTimeFragment], so tapping index 1 shows the record page. With a null
     * configuration nothing changes.
     */
    private void dynamicLocal() {
        List<Fragment> fragments = new ArrayList<>();
        List<ABSettingItemBean> settingBeanList = new ArrayList<>();
        if (mABDynamicConfBean != null) {

            if (mABDynamicConfBean.getDevice_info() == 1) {
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_device_info), R.drawable.ic_setting_device_information_unselected, R.drawable.ic_setting_device_information_selected, true));
                fragments.add(DeviceInfoFragment.newInstance(DEVICEID));
            }
            if (mABDynamicConfBean.getDevice_version() == 1) {
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_device_upgrade), R.drawable.ic_setting_device_update_unselected, R.drawable.ic_setting_device_update_selected, false));
                // Passes "0" here, while updateForce passes "1" when STATUS is "1".
                fragments.add(DeviceToUpdateFragment.Companion.newInstance(DEVICEID, "0"));
            }
            if (mABDynamicConfBean.getQuick_setting() != null) {
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_quick_settings), R.drawable.ic_setting_quick_unselected, R.drawable.ic_setting_quick_selected, false));
                fragments.add(DeviceQuickSettingFragment.newInstance(DEVICEID));
            }
            if (mABDynamicConfBean.getRecord() == 1) {
                fragments.add(DeviceRecordTimeFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_record_duration), R.drawable.ic_setting_time_unselected, R.drawable.ic_setting_time_selected, false));
            }
            if (mABDynamicConfBean.getPush() == 1) {
                fragments.add(DeviceMessageStrategyFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_message_strategy), R.drawable.ic_setting_message_unselected, R.drawable.ic_setting_message_selected, false));
            }
            if (mABDynamicConfBean.getSd_card() == 1) {
                fragments.add(DeviceMemoryFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_sdcard), R.drawable.ic_setting_sd_unselected, R.drawable.ic_setting_sd_selected, false));
            }
            if (mABDynamicConfBean.getPir() == 1) {
                fragments.add(DevicePIRDetectionFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting__mobile_sensor), R.drawable.ic_setting_move_unselected, R.drawable.ic_setting_move_selected, false));
            }
            if (mABDynamicConfBean.getWifi_change() == 1) {
                // Unlike the other pages, the Wi-Fi page receives DEVICETOKEN rather than
                // DEVICEID.
                fragments.add(DeviceChangeWifiFragment.newInstance(DEVICETOKEN));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_wifi_change), R.drawable.ic_setting_wifi_unselected, R.drawable.ic_setting_wifi_selected, false));
            }
            if (mABDynamicConfBean.getScene() == 1) {
                fragments.add(DeviceChangeSceneFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_scence), R.drawable.ic_setting_scene_unselected, R.drawable.ic_setting_scene_selected, false));
            }
            if (mABDynamicConfBean.getDtim() == 1) {
                fragments.add(DeviceCompatibilityModeFragment.newInstance(DEVICEID));
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_dtim), R.drawable.ic_setting_compatible_unselected, R.drawable.ic_setting_compatible_selected, false));
            }
            // Fragments and menu items are handed over together so their indices stay aligned. The
            // offscreen limit is raised to the page count so that no page is dropped when
            // switching.
            mMenuPagerAdapter.setFragments(fragments);
            binding.vpSettingMain.setOffscreenPageLimit(fragments.size());
            mSettingMenuAdapter.setNewData(settingBeanList);
        }
    }

    /**
     * Forced-upgrade layout: it holds at most one page, the upgrade fragment with "1", and only
     * when device_version is 1. The flag is raised whenever a configuration exists, even if that
     * leaves the menu empty. The toolbar right text that deletes the device is hidden in every
     * case.
     */
    private void updateForce() {
        List<Fragment> fragments = new ArrayList<>();
        List<ABSettingItemBean> settingBeanList = new ArrayList<>();
        if (mABDynamicConfBean != null) {
            if (mABDynamicConfBean.getDevice_version() == 1) {
                settingBeanList.add(new ABSettingItemBean(getString(R.string.setting_device_upgrade), R.drawable.ic_setting_device_update_unselected, R.drawable.ic_setting_device_update_selected, false));
                fragments.add(DeviceToUpdateFragment.Companion.newInstance(DEVICEID, "1"));
            }
            mMenuPagerAdapter.setFragments(fragments);
            binding.vpSettingMain.setOffscreenPageLimit(fragments.size());
            mSettingMenuAdapter.setNewData(settingBeanList);
            mUpCanCallback = true;
        }

        mToolBarRight.setVisibility(View.GONE);
    }
}
