/*
 * Binds quick-setting entries to rows with a title, a description, a switch and an optional tips
 * line, mirroring the switch into each bean's checked flag. Only the entry whose id is 3 shows the
 * anti-flicker tips; every other entry collapses that line.
 */
package com.ixretro.abegal.setting.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.setting.R;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.setting.ABQuickSettingItemBean;

import java.util.List;

public class QuickSettingAdapter extends LibBaseAdapter<ABQuickSettingItemBean, BaseViewHolder> {

    public QuickSettingAdapter(@Nullable List<ABQuickSettingItemBean> data) {
        super(R.layout.setting_quick_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ABQuickSettingItemBean item) {
        // The switch becomes a child-click target for the adapter's item-child listener. The new
        // checked listener is attached before setChecked below, so a recycled switch does not fire
        // a listener bound to another bean.
        helper.addOnClickListener(R.id.sc_setting_quick_item_switch);
        ((SwitchCompat) helper.getView(R.id.sc_setting_quick_item_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        // Here setGone's flag means visible: true shows the tips and false collapses the line.
        // Both branches set it, so a recycled row that last showed id 3 stops showing tips.
        if (item.getId() == 3) {
            helper.setGone(R.id.tv_setting_quick_item_tips, true);
            helper.setText(R.id.tv_setting_quick_item_tips, R.string.setting_anti_flicker_tips);
        } else {
            helper.setGone(R.id.tv_setting_quick_item_tips, false);
        }
        helper.setText(R.id.tv_setting_quick_item_title, item.getTitle());
        helper.setText(R.id.tv_setting_quick_item_descript, item.getDescript());
        ((SwitchCompat) helper.getView(R.id.sc_setting_quick_item_switch)).setChecked(item.isChecked());
    }


}
