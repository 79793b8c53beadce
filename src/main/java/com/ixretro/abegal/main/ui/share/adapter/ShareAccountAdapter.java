/*
 * Binds ShareAccountBean entries into rows of the main_item_share_account layout. Each row shows
 * the account nickname, a circle-cropped avatar and a checkbox. The checkbox is shown only while
 * edit mode is on.
 */
package com.ixretro.abegal.main.ui.share.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.main.ShareAccountBean;

import java.util.List;

/**
 * 描述：分享列表
 * 文件名：ShareAccountAdapter
 */
public class ShareAccountAdapter extends LibBaseAdapter<ShareAccountBean, BaseViewHolder> {

    /**
     * Read by every convert call; change it only through setEditModel so that rows already on
     * screen are rebound.
     */
    boolean mEditModel = false;

    public ShareAccountAdapter(@Nullable List<ShareAccountBean> data) {
        super(R.layout.main_item_share_account, data);
    }

    public void setEditModel(boolean editModel) {
        mEditModel = editModel;
        // Rebinds all rows so each checkbox picks up the new visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShareAccountBean item) {
        if (item == null) return;
        ConstraintLayout mClMainItemShareAccountParent = helper.getView(R.id.cl_main_item_share_account_parent);
        CheckBox mCbShareItemEdit = helper.getView(R.id.cb_item_share_edit);
        // Each row is given one third of the screen width; for example, a 1080-pixel-wide screen
        // gives rows 360 pixels wide.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() / 3, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        mClMainItemShareAccountParent.setLayoutParams(params);
        helper.setText(R.id.tv_item_share_account_phone, item.getAssetNickname());
        AppCompatImageView mIvItemShareAccountFace = helper.getView(R.id.iv_item_share_account_face);
        // The checked state comes from the bean on every bind, so recycled views do not keep
        // another item's tick.
        mCbShareItemEdit.setChecked(item.isChecked());
        if (mEditModel) {
            mCbShareItemEdit.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the checkbox's space, so turning edit mode on or off does not shift
            // the row's layout.
            mCbShareItemEdit.setVisibility(View.INVISIBLE);
        }
        ABGlideUtil.loadCircleCrop(mIvItemShareAccountFace, item.getAssetImageUrl(), R.drawable.ic_avatar_logged);
    }
}
