/*
 * Binds each PlaySettingBean to one row, taking the icon and title from the item's checked flag.
 */
package com.ixretro.abegal.main.ui.play.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.database.data.main.PlaySettingBean;

import java.util.List;

/**
 * 播放页的快捷设置：选中/未选中各有图标和文字（没有未选中文字时用同一个）
 */
public class DoorBellSettingAdapter extends BaseQuickAdapter<PlaySettingBean, BaseViewHolder> {

    public DoorBellSettingAdapter(int layoutResId, @Nullable List<PlaySettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaySettingBean item) {
        boolean checked = item.isChecked();
        // For example, a checked item shows the selected icon and title; an unchecked item with
        // unselected title "Off" shows the unselected icon and "Off", and with an empty unselected
        // title it shows the normal title.
        helper.setImageResource(R.id.iv_item_setting_icon, checked ? item.getSelectedIcon() : item.getUnselectedIcon());
        helper.setText(R.id.tv_item_setting_title, checked || item.getUnselectedTitle().isEmpty() ? item.getTitle() : item.getUnselectedTitle());
    }
}
