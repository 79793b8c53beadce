/*
 * Shows a dialog listing each item's Wi-Fi name and reports which row the user picks. The list
 * passed to the constructor backs a RecyclerView adapter built in onCreateView. A row tap
 * dismisses the dialog and then calls OnWifiListListener with the row's position, while the cancel
 * text only dismisses. onStart sizes and centres the window.
 */
package com.ixretro.abegal.configure.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.configure.databinding.ConfigureDialogWifiChooseBinding;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.dialog.ABDialogFragment;
import com.ixretro.database.data.configure.WifiChooseItemBean;

import java.util.ArrayList;

/**
 * AP配网：设备热点扫描到的 Wi-Fi 列表，选中一项后回调其位置并关闭
 */
public class ABWifiChooseDialog extends ABDialogFragment {
    /**
     * Backs the adapter directly and is never null, since a null argument is replaced by an empty
     * list.
     */
    private final ArrayList<WifiChooseItemBean> mWifiItems;
    private OnWifiListListener mOnWifiListListener;

    public ABWifiChooseDialog() {
        // The no-argument constructor, which the system uses when recreating the fragment, starts
        // empty, because the items are not saved in arguments.
        this(null);
    }

    public ABWifiChooseDialog(@Nullable ArrayList<WifiChooseItemBean> wifiItems) {
        mWifiItems = wifiItems == null ? new ArrayList<>() : wifiItems;
    }

    public void setOnWifiListListener(OnWifiListListener listener) {
        mOnWifiListListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the no-title style and theme apply to
        // it.
        setStyle(ABDialogFragment.STYLE_NO_TITLE, R.style.FeedBackDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.configure_dialog_wifi_choose, container, false);
        // DataBindingUtil.bind returns null if the layout is not a data binding layout, so the
        // layout must stay one for the calls below.
        ConfigureDialogWifiChooseBinding binding = DataBindingUtil.bind(view);
        LibBaseAdapter<WifiChooseItemBean, BaseViewHolder> adapter = new LibBaseAdapter<WifiChooseItemBean, BaseViewHolder>(R.layout.configure_item_wifi_choose, mWifiItems) {
            @Override
            protected void convert(BaseViewHolder helper, WifiChooseItemBean item) {
                helper.setText(R.id.tv_wifi_choose_name, item.getWifiName());
            }
        };
        // position is the adapter index into mWifiItems, e.g. the third row gives 2. dismiss runs
        // before the listener, and with no listener set a tap only dismisses.
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            if (mOnWifiListListener != null) {
                mOnWifiListListener.onWifiItemChoose(position);
            }
        });
        binding.rvWifiChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWifiChoose.setAdapter(adapter);
        binding.tvWifiChooseCancel.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        // The window below is 80% of screen width by 50% of height, e.g. 1080 by 2340 gives 864 by
        // 1170, with the casts truncating.
        super.onStart();
        // 设置dialog尺寸
        getDialog().getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), (int) (ScreenUtils.getScreenHeight() * 0.5));
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    public interface OnWifiListListener {
        void onWifiItemChoose(int position);
    }
}
