/*
 * Shows a device's cloud-stored videos as a list grouped into day headers and hourly sections,
 * with paging, type tabs, a day/hour picker, a subscription reminder banner and a multi-select
 * panel. The device identifiers come from the launching intent or from saved state, and they drive
 * the view model's list, index and status requests. Each page the view model publishes is merged
 * into mMessageSectionItemBeans. That same list instance was handed to the adapter, so the code
 * edits it in place and then notifies the adapter. Tab, day and hour selections only set filter
 * fields on the view model and start an auto refresh, which resets PAGE to 1 and requests the list
 * again.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.data.CloudVideoSectionBean;
import com.ixretro.abegal.cloud.databinding.CloudActivityAlbumBinding;
import com.ixretro.abegal.cloud.ui.adapter.CloudAlbumVerticalAdapter;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.local.TabMenuItemBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Route(path = "/album/CloudAlbumActivity")
public class CloudAlbumActivity extends LibBindingActivity<CloudActivityAlbumBinding, CloudAlbumViewModel> {

    /**
     * Used as the logging tag and as the fragment tag for both the loading dialog and the delete
     * confirmation dialog.
     */
    private final String TAG = CloudAlbumActivity.class.getName();

    private CloudAlbumVerticalAdapter mCloudAlbumVerticalAdapter;
    /**
     * Holds header entries and hourly item entries in display order; an item entry keeps its
     * videos in its t list, and a header entry's t is not read here.
     */
    private ArrayList<CloudVideoSectionBean> mMessageSectionItemBeans = new ArrayList<>();
    /**
     * The single space and single colon in this pattern let the data observer split each timestamp
     * into a date, a time and an hour.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * mDid is used for the device name lookup, mDevceId for the picker index request, and mAuid
     * for the list, status and purchase requests.
     */
    private String mDid;
    private String mDevceId;
    private String mAuid;
    private String mDevName;

    /**
     * Set to the tapped video just before the player screen opens.
     */
    private CloudVideoBean mJumpItemBean;

    /**
     * Created on first use by showDialogLoading and then reused.
     */
    private ABLoadingDialog mABLoadingDialog;

    //编辑模式
    private CompoundButton.OnCheckedChangeListener mChangeListener = (buttonView, isChecked) -> {
        // Select-all handler: copies the checkbox state onto every video in every item section,
        // skipping entries whose t is null.
        for (CloudVideoSectionBean itemSectionBean : mMessageSectionItemBeans) {
            if (itemSectionBean.t != null) {
                for (CloudVideoBean itemBean : itemSectionBean.t) {
                    itemBean.setChecked(isChecked);
                }
            }
        }
    };
    /**
     * While true, a tap on a video toggles its selection instead of opening the player.
     */
    private boolean mIsEditModel = false;

    @Override
    public void initRightTextView(TextView rightTextView) {
        super.initRightTextView(rightTextView);
        rightTextView.setText(R.string.edit);
        // The edit label is set, but the view starts hidden.
        rightTextView.setVisibility(View.GONE);
        rightTextView.setOnClickListener((View view) -> {
        });
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContextLayout() {
        return R.layout.cloud_activity_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        // Saved state is read first so that a recreated activity keeps its device;
        // onSaveInstanceState writes these same three keys. Otherwise the intent must carry
        // extras, because getExtras() is dereferenced directly.
        if (savedInstanceState != null) {
            mDid = savedInstanceState.getString("index_play_did");
            mDevceId = savedInstanceState.getString("index_play_deviceid");
            mAuid = savedInstanceState.getString("PAY_AUID");
        } else {
            mDid = getIntent().getExtras().getString("index_play_did");
            mDevceId = getIntent().getExtras().getString("index_play_deviceid");
            mAuid = getIntent().getExtras().getString("PAY_AUID");
        }
        ABLogUtil.LOGI(TAG, " did : " + mDid + " , mDevceId : " + mDevceId + " , mAuid : " + mAuid, false);

        // Falls back to ABUtil.obtainCSid(mDid) as the title when no device name is found for this
        // id.
        String devName = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDidSync(mDid);
        if (TextUtils.isEmpty(devName)) {
            devName = ABUtil.obtainCSid(mDid);
        }
        mDevName = devName;
        setCenterTitle(mDevName);
        // initView must run before initLiveData and initCloudMessageData, because their observers
        // call methods on the adapter that initView creates.
        initView();
        initTabMenu();
        initRefreshLayout();
        initDeletePanel();
        initLiveData();
        initDatePicker();
        // PAGE starts at 1 so the observer treats the first result as a fresh list rather than an
        // appended page.
        viewModel.PAGE = 1;
        viewModel.PAGE_TOTAL = 1000;
        // The observer is registered and the loading dialog shown before the first request is
        // sent.
        initCloudMessageData();
        viewModel.obtainCloudMessageList(getSupportFragmentManager(), mAuid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription status is re-requested on every resume, but only when an auid is
        // present.
        if (viewModel != null && !TextUtils.isEmpty(mAuid)) {
            viewModel.obtainTimeStatus(mAuid);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        ABLogUtil.LOGI(TAG, " finish !!!!!!!!!!!!! ", false);
    }

    private void initView() {
        // Item tap: in edit mode it toggles the video and re-syncs the select-all box; otherwise
        // it opens the player with a shared-element transition.
        mCloudAlbumVerticalAdapter = new CloudAlbumVerticalAdapter(R.layout.cloud_album_vertical_item, R.layout.cloud_album_header_item, mMessageSectionItemBeans, mDevName, (View view, CloudVideoBean itemBean) -> {
            if (mIsEditModel) {
                itemBean.setChecked(!itemBean.getChecked());

                // Counts every video and the checked ones; for example, 3 of 3 checked ticks
                // select-all, and 2 of 3 clears it.
                int cloudNumAll = 0;
                int cloudNumChoice = 0;
                for (CloudVideoSectionBean itemSectionBean : mMessageSectionItemBeans) {
                    if (itemSectionBean.t != null) {
                        for (CloudVideoBean item : itemSectionBean.t) {
                            cloudNumAll++;
                            if (item.getChecked()) {
                                cloudNumChoice++;
                            }
                        }
                    }
                }

                // The listener is detached so this programmatic setChecked does not fire
                // mChangeListener and overwrite every video's flag.
                binding.cbCloudListAll.setOnCheckedChangeListener(null);
                binding.cbCloudListAll.setChecked(cloudNumChoice == cloudNumAll);
                binding.cbCloudListAll.setOnCheckedChangeListener(mChangeListener);
                return;
            }

            ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(this,
                    view, "cloudShareImage");
            Intent intent = new Intent(getApplicationContext(), CloudVideoPlayActivity.class);

            // Both the cover path and the video path go through encryptionSource, with the device
            // token concatenated with the cloud plan as the second argument.
            String imgPath = OSSWapper.getInstance().encryptionSource(itemBean.getCoverPath(), itemBean.getDeviceToken() + itemBean.getCloudPlan());
            String videoPath = OSSWapper.getInstance().encryptionSource(itemBean.getPath(), itemBean.getDeviceToken() + itemBean.getCloudPlan());

            ABLogUtil.LOGI(TAG, " imgPath : " + imgPath + "\n , videoPath : " + videoPath, false);
            intent.putExtra("CLOUD_IMG_PATH", imgPath);
            intent.putExtra("CLOUD_VIDEO_PATH", videoPath);

            mJumpItemBean = itemBean;
            startActivity(intent, optionsCompat.toBundle());
        });
        binding.rvCloudAlbumVertical.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mCloudAlbumVerticalAdapter.bindToRecyclerView(binding.rvCloudAlbumVertical);

        // Opens the product page. If the status value is absent, the exception is swallowed and
        // productIds stays empty, so only PAY_AUID is passed.
        binding.clCloudNeedBuyTips.setOnClickListener(v -> {
            String productIds = "";
            try {
                productIds = viewModel.getTimeStatus().getValue().getProductIds();
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(productIds)) {
                ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                        .withString("PAY_AUID", mAuid)
                        .navigation();
            } else {
                ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                        .withString("PAY_PRODUCT_ID", productIds)
                        .withString("PAY_AUID", mAuid)
                        .navigation();
            }
        });
    }

    private void initRefreshLayout() {
        // A pull refresh resets PAGE and TOTAL_NUM and disables load-more until a page arrives;
        // the data observer turns load-more back on.
        binding.srlCloudList.setOnRefreshListener(refreshLayout -> {
            binding.srlCloudList.setEnableLoadMore(false);
            viewModel.PAGE = 1;
            viewModel.TOTAL_NUM = 0;
            viewModel.obtainCloudMessageList(getSupportFragmentManager(), mAuid);
        });
        binding.srlCloudList.setOnLoadMoreListener(refreshLayout -> {
            // PAGE is incremented before the request, and the observer reads it to decide between
            // appending and replacing.
            viewModel.PAGE++;
            viewModel.obtainCloudMessageList(getSupportFragmentManager(), mAuid);
        });
    }

    private void initCloudMessageData() {
        showDialogLoading();
        // Handles three cases: an empty first page clears the list, an empty later page marks the
        // end of the data, and a non-empty page is merged into sections.
        viewModel.getMessageData().observe(this, mCloudMessageDayItemBeans -> {
            ABLogUtil.LOGI(TAG, " cloud message data size : " + mCloudMessageDayItemBeans.size() + " , PAGE : " + viewModel.PAGE, false);
            binding.rvCloudAlbumVertical.setVisibility(View.VISIBLE);

            if (mCloudMessageDayItemBeans.size() > 0 && viewModel.PAGE == 1) {
                // Clears a "no more data" state left by an earlier filter, so that load-more works
                // again for the new results.
                binding.srlCloudList.resetNoMoreData();
            }

            if (viewModel.PAGE == 1 && mCloudMessageDayItemBeans.size() == 0) {
                mMessageSectionItemBeans.clear();
                mCloudAlbumVerticalAdapter.notifyDataSetChanged();

                // The empty view shows the no-data text, the refresh finishes as failed, and the
                // edit label is greyed.
                mCloudAlbumVerticalAdapter.setEmptyView(getString(R.string.no_data));
                binding.srlCloudList.finishRefresh(false);
                mToolBarRight.setTextColor(getResources().getColor(R.color.textGray));
            } else if (mCloudMessageDayItemBeans.size() == 0) {
                // An empty page after the first means the end of the data, so load-more is closed
                // off.
                binding.srlCloudList.finishLoadMoreWithNoMoreData();
            } else {
                //添加数据
                mToolBarRight.setTextColor(getResources().getColor(R.color.colorBlack));

                if (viewModel.PAGE == 1) {
                    //数据初始化
                    for (CloudVideoSectionBean beanItem : mMessageSectionItemBeans) {
                        if (beanItem.t != null) {
                            beanItem.t.clear();
                        }
                    }
                    mMessageSectionItemBeans.clear();
                }
                for (int m = 0; m < mCloudMessageDayItemBeans.size(); m++) {
                    CloudVideoBean dayMsgItem = mCloudMessageDayItemBeans.get(m);
                    // A formatted time part such as "14:27" yields time "14:27" and hour "14".
                    String calendar = mSimpleDateFormat.format(new Date(dayMsgItem.getCreateDate()));
                    String date = calendar.split(" ")[0]; //年月日
                    String time = calendar.split(" ")[1]; //时分
                    String hour = time.split(":")[0]; //小时
                    ABLogUtil.LOGI(TAG, " calendar : " + calendar +
                            " , date : " + date +
                            " , time : " + time +
                            " , hour : " + hour, false);
                    // isFind stays true only when no header for this date exists yet; the loop
                    // scans every entry, and the last matching item section wins.
                    boolean isFind = true;
                    CloudVideoSectionBean findItemSectionBean = null;
                    for (CloudVideoSectionBean beanItem : mMessageSectionItemBeans) {
                        //查找header
                        if (beanItem.isHeader && beanItem.getDate().equals(date)) {
                            isFind = false;
                        }
                        // Item sections match on date plus the hour of their stored time, so all
                        // videos of the same hour share one section.
                        if (!beanItem.isHeader && beanItem.getDate().equals(date) && beanItem.getTime().split(":")[0].equals(hour)) {
                            findItemSectionBean = beanItem;
                        }
                    }
                    if (isFind) {
                        //添加header
                        CloudVideoSectionBean sectionItemBeans_header = new CloudVideoSectionBean(true, date, time);
                        mMessageSectionItemBeans.add(sectionItemBeans_header);
                    }

                    if (findItemSectionBean == null) {
                        //添加item
                        CloudVideoSectionBean sectionItemBeans = new CloudVideoSectionBean(date, time, new ArrayList<>());
                        mMessageSectionItemBeans.add(sectionItemBeans);
                        findItemSectionBean = sectionItemBeans;
                    }
                    //添加消息
                    findItemSectionBean.t.add(dayMsgItem);
                }
                mCloudAlbumVerticalAdapter.notifyDataSetChanged();

                // Newly added videos are unchecked, so a ticked select-all box is cleared silently
                // to stay truthful.
                if (mIsEditModel && binding.cbCloudListAll.isChecked()) {
                    binding.cbCloudListAll.setOnCheckedChangeListener(null);
                    binding.cbCloudListAll.setChecked(false);
                    binding.cbCloudListAll.setOnCheckedChangeListener(mChangeListener);
                }
                // Ends whichever action started the load: a refresh for page 1, otherwise a
                // load-more.
                if (viewModel.PAGE == 1) {
                    binding.srlCloudList.finishRefresh(true);
                } else {
                    binding.srlCloudList.finishLoadMore(true);
                }
                binding.srlCloudList.setEnableLoadMore(true);
            }

            // The loading dialog closes 500 ms after each result, whatever the outcome.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                dismissDialogLoading();
            }, 500);
        });
    }

    private void initLiveData() {
        viewModel.getIndexArr().observe(this, daysArr -> {
            // Passes the day index from obtainAllMessageIndex to the picker.
            binding.dpCloudVideo.setDaysArr(daysArr);
        });

        viewModel.getException().observe(this, msg -> {
            // On an error, the message becomes the empty view, both refresh and load-more finish
            // as failed, and the dialog closes at once.
            mCloudAlbumVerticalAdapter.setEmptyView(msg);
            binding.srlCloudList.finishRefresh(false);
            binding.srlCloudList.finishLoadMore(false);
            dismissDialogLoading();
        });

        viewModel.getTimeStatus().observe(this, messageTimeStatusBean -> {
            // A reminder value of 0 shows the no-subscription text, 1 shows the need-to-buy text,
            // and any other value hides the banner.
            if (messageTimeStatusBean.getReminder() == 0) {
                binding.tvCloudNeedBuyTips.setText(R.string.cloud_no_sub);
                binding.clCloudNeedBuyTips.setVisibility(View.VISIBLE);
            } else if (messageTimeStatusBean.getReminder() == 1) {
                binding.tvCloudNeedBuyTips.setText(R.string.cloud_need_buy_tips);
                binding.clCloudNeedBuyTips.setVisibility(View.VISIBLE);
            } else {
                binding.clCloudNeedBuyTips.setVisibility(View.GONE);
            }
        });

        viewModel.getVideoList().observe(this, cloudVideoBeans -> {

        });

        viewModel.getVideoBean().observe(this, cloudVideoBean -> {
        });
    }

    private void initDeletePanel() {
        // The select-all box starts with mChangeListener, and the other code that changes it
        // restores this listener afterwards.
        binding.cbCloudListAll.setOnCheckedChangeListener(mChangeListener);

        binding.tvCloudListDelete.setOnClickListener(v -> {
            // Deletion runs only from the dialog's confirm action, and cancel does nothing.
            new ABTipsDialog.Builder()
                    .setConfirmText(R.string.confirm)
                    .setCancelText(R.string.cancel)
                    .setTitle(R.string.confirm_delete)
                    .setContent(getString(R.string.cloud_delete_tips))
                    .setOnCancelListener(() -> null)
                    .setOnConfirmListener(() -> {
                        deleteMessage();
                        return null;
                    })
                    .build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getSupportFragmentManager(), TAG);
        });
    }

    private void initTabMenu() {
        // Builds three tabs: "all" with an empty tag (selected first), and two others tagged "2"
        // and "6"; the tag is what gets sent as the filter.
        ArrayList<TabMenuItemBean> menuItemBeans = new ArrayList<>();
        menuItemBeans.add(new TabMenuItemBean(getString(R.string.all), "", true));
        menuItemBeans.add(new TabMenuItemBean(getString(R.string.push_mobile_sensor), "2", false));
        menuItemBeans.add(new TabMenuItemBean(getString(R.string.push_sos_on), "6", false));

        for (TabMenuItemBean itemBean : menuItemBeans) {
            binding.tlCloudList.addTab(binding.tlCloudList.newTab().setTag(itemBean.getTag()).setText(itemBean.getTitle()), itemBean.isChecked());
        }
        binding.tlCloudList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's tag becomes the view model's mModel. After 200 ms the list is
                // hidden and autoRefresh fires the refresh listener, which reloads from page 1.
                viewModel.mModel = tab.getTag().toString();

                ThreadUtils.runOnUiThreadDelayed(() -> {
                    binding.rvCloudAlbumVertical.setVisibility(View.GONE);
                    binding.srlCloudList.autoRefresh();
                }, 200L);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initDatePicker() {
        // Requests the day index for mDevceId; the result reaches the picker through the
        // getIndexArr observer.
        viewModel.obtainAllMessageIndex(mDevceId);
        binding.dpCloudVideo.getAllDay().setTextColor(getResources().getColor(R.color.setting_line_press_color));
        binding.dpCloudVideo.setFragmentManager(getSupportFragmentManager(), R.color.setting_line_press_color);
        binding.dpCloudVideo.getAllDay().setOnClickListener(v -> {
            // "All days" clears the start time, resets the end time and the picker's selection,
            // then reloads from page 1 after 200 ms.
            viewModel.mStartTime = 0L;
            viewModel.endTimeReset();
            binding.dpCloudVideo.allDaySelected(true);
            binding.dpCloudVideo.resetIndex();

            ThreadUtils.runOnUiThreadDelayed(() -> {
                binding.rvCloudAlbumVertical.setVisibility(View.GONE);
                binding.srlCloudList.autoRefresh();
            }, 200L);
        });
        binding.dpCloudVideo.setOnResultListener(timeArr -> { //yyyy-mm-dd hh:mm
            // Any element equal to "-1" aborts the selection without changing the filter.
            for (int j = 0; j < timeArr.length; j++) {
                ABLogUtil.LOGI(TAG, "timeArr  " + timeArr[j], false);
                if (timeArr[j].equals("-1")) {
                    return;
                }
            }
            // Only a five-part result is used: year, month, day, start hour and end hour. For
            // example, hours "08" and "10" give 08:00:00 to 10:59:59 on that day.
            if (timeArr.length == 5) {
                String starTime = timeArr[0] + "-" + timeArr[1] + "-" + timeArr[2] + " " + timeArr[3] + ":00";
                String endTime = timeArr[0] + "-" + timeArr[1] + "-" + timeArr[2] + " " + timeArr[4] + ":59";
                ABLogUtil.LOGI(TAG, "starTime  " + starTime, false);
                ABLogUtil.LOGI(TAG, "endTime  " + endTime, false);

                viewModel.mStartTime = ABTimeUtil.string2Millis(starTime, "yyyy-MM-dd HH:mm:ss");
                viewModel.mEndTime = ABTimeUtil.string2Millis(endTime, "yyyy-MM-dd HH:mm:ss");

                ThreadUtils.runOnUiThreadDelayed(() -> {
                    binding.rvCloudAlbumVertical.setVisibility(View.GONE);
                    binding.srlCloudList.autoRefresh();
                }, 200L);
            }
        });
    }

    /**
     * 删除消息
     */
    private void deleteMessage() {
        // Collects every checked video across all item sections; if none is checked, a toast is
        // shown and nothing else happens.
        ArrayList<CloudVideoBean> itemBeans = new ArrayList<>();
        for (CloudVideoSectionBean itemSectionBean : mMessageSectionItemBeans) {
            if (itemSectionBean.t != null) {
                for (CloudVideoBean item : itemSectionBean.t) {
                    if (item.getChecked()) {
                        itemBeans.add(item);
                    }
                }
            }
        }
        if (itemBeans.size() == 0) {
            CustomToast.showToastResource(R.string.no_choose);
            return;
        }
        showDialogLoading();
    }

    /**
     * 切换编辑模式
     *
     * @param isEdit true为编辑模式
     * @param isAnim 是否动画显示选项
     */
    private void toggleEditModel(boolean isEdit, boolean isAnim) {
        // Every selection is cleared before the mode changes, so no video stays checked from the
        // previous mode.
        for (CloudVideoSectionBean itemSectionBean : mMessageSectionItemBeans) {
            if (itemSectionBean.t != null) {
                for (CloudVideoBean item : itemSectionBean.t) {
                    item.setChecked(false);
                }
            }
        }
        mIsEditModel = isEdit;
        // The adapter is told the new mode; isAnim says whether the selection controls appear with
        // animation.
        mCloudAlbumVerticalAdapter.setEditModel(mIsEditModel, isAnim);
        if (mIsEditModel) {
            //编辑模式
            binding.clCloudListDeletePanel.setVisibility(View.VISIBLE);
            binding.tvToolbarRight.setText(R.string.cancel);
        } else {
            binding.clCloudListDeletePanel.setVisibility(View.GONE);
            binding.tvToolbarRight.setText(R.string.edit);
            //退出编辑
            binding.cbCloudListAll.setOnCheckedChangeListener(null);
            binding.cbCloudListAll.setChecked(false);
            binding.cbCloudListAll.setOnCheckedChangeListener(mChangeListener);
        }
    }

    private void showDialogLoading() {
        // Built once as non-cancelable; the isAdded check keeps a second show() from adding the
        // same fragment twice.
        if (mABLoadingDialog == null) {
            mABLoadingDialog = new ABLoadingDialog(true);
            mABLoadingDialog.setCancelable(false);
        }
        if (!mABLoadingDialog.isAdded()) {
            mABLoadingDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    private void dismissDialogLoading() {
        // Dismisses only when the dialog exists and is attached, so a redundant call does nothing.
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that onCreate reads back from saved state.
        outState.putString("index_play_did", mDid);
        outState.putString("index_play_deviceid", mDevceId);
        outState.putString("PAY_AUID", mAuid);
    }
}
