/*
 * Lays out setting menu entries as fixed-width cells, each with an icon and a title. The clicked
 * entry uses its selected icon and bold black text; the others use the normal icon and regular
 * gray text. The cell width is computed once in the constructor from the screen width and reused
 * for every bind.
 */
package com.ixretro.abegal.setting.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.setting.R;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.setting.ABSettingItemBean;

import java.util.List;

public class SettingMenuAdapter extends LibBaseAdapter<ABSettingItemBean, BaseViewHolder> {
    private boolean mIsEnableClick = true;

    public SettingMenuAdapter(@Nullable List<ABSettingItemBean> data) {
        super(R.layout.setting_menu_item, data);
        // The smart_doorbell string resource is compared with the literal, so the result depends
        // on which language's resources are active. A match gives cells a width of screen width /
        // 4.5, otherwise / 3.5. On a 1080 px screen that is 240 or 308 (1080 / 3.5 = 308.57,
        // truncated by the int cast).
        if (Utils.getApp().getResources().getString(R.string.smart_doorbell).equals("智能门铃")) {
            width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 4.5);
        } else {
            width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() / 3.5);
        }
    }

    @Override
    public int getItemCount() {
        // Reports exactly the data size, or 0 when the data is null.
        return getData() == null ? 0 : getData().size();
    }

    public void setEnableClick(boolean enableClick) {
        mIsEnableClick = enableClick;
    }


    /**
     * Instance initializers run before the constructor body, so this = 0 runs first and does not
     * reset the width computed above.
     */
    int width = 0;

    @Override
    protected void convert(BaseViewHolder helper, ABSettingItemBean item) {
        ConstraintLayout cl_setting_menu_parent = (ConstraintLayout) helper.getView(R.id.cl_setting_menu_parent);
        ViewGroup.LayoutParams layoutParams = cl_setting_menu_parent.getLayoutParams();
        // The width is written into the existing params object of the cell's root layout, so every
        // cell gets the same width.
        layoutParams.width = width;
        helper.setText(R.id.tv_setting_menu_item_title, item.getTitle());
        helper.setImageResource(R.id.iv_setting_menu_item_icon, item.isClicked() ? item.getSelectedIcon() : item.getIcon());
        TextView tvTitle = (TextView) helper.getView(R.id.tv_setting_menu_item_title);
        // Both branches set color and bold, so a recycled cell drops the previous entry's
        // highlight.
        if (item.isClicked()) {
            tvTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.colorBlack));
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.colorGray3f));
            tvTitle.getPaint().setFakeBoldText(false);
        }
    }

    private static final int FAST_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

}
