/*
 * Binds a sectioned list of local album entries: header rows show a label, and item rows show a
 * square cover, a time of day, a device name, a video badge and a selection checkbox. The cover
 * size is computed once in the constructor and written to a card's layout params in convert only
 * when they differ. setEditModel switches whether checkboxes are shown, and can rebind every row.
 * The checked state itself lives on each section bean, so this adapter only reflects it.
 */
package com.ixretro.abegal.local.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.local.album.data.LocalAlbumItemDataBean;
import com.ixretro.abegal.local.album.data.LocalAlbumItemSectionBean;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.R;
import com.ixretro.common.databinding.EmptyViewBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 我的相册列表适配器
 */
public class LocalAlbumAdapter extends BaseSectionQuickAdapter<LocalAlbumItemSectionBean, BaseViewHolder> {
    //默认不是编辑模式
    private boolean mEditModel = false;

    /**
     * Side length in pixels of each square cover: a third of the screen width after 30dp is taken
     * off. For example, a 1080px-wide screen at density 3 loses 90px, giving (1080 - 90) / 3 =
     * 330px.
     */
    private int mImgSize;

    /**
     * The item and header layout ids are passed to the base section adapter, which chooses between
     * them per row.
     */
    public LocalAlbumAdapter(int layoutResId, int sectionHeadResId, @Nullable List<LocalAlbumItemSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
        //设置图片大小
        mImgSize = (ScreenUtils.getScreenWidth() - UIUtil.dip2px(Utils.getApp().getApplicationContext(), 30d)) / 3;
    }

    /**
     * 设置编辑模式
     */
    public void setEditModel(boolean isEditModel, boolean isRefresh) {
        // The flag is read in convert, so rows already bound keep their old checkbox visibility
        // until they are rebound.
        mEditModel = isEditModel;
        // Pass false when the caller will refresh the list itself, to avoid binding twice.
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置空布局
     */
    public void setEmptyView(String... content) {
        // Inflated with no parent because the base adapter attaches the view itself when it shows
        // the empty state.
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.empty_view, null);
        // With no argument, the layout's own description text is kept and no binding is made.
        if (content.length > 0) {
            EmptyViewBinding emptyViewBinding = DataBindingUtil.bind(emptyView);
            emptyViewBinding.description.setText(content[0]);
        }
        // Hands the view to the base adapter's View overload, not back to this varargs method.
        setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalAlbumItemSectionBean item) {
        // For item rows the payload sits in the section entity's t field; header rows go through
        // convertHead instead.
        LocalAlbumItemDataBean data = item.t;
        CardView cardView = helper.getView(com.ixretro.abegal.local.R.id.cv_local_item_cover);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        //如果图片大小一致就不去设置布局params了
        if (layoutParams.height != mImgSize || layoutParams.width != mImgSize) {
            layoutParams.width = layoutParams.height = mImgSize;
            cardView.setLayoutParams(layoutParams);
        }
        AppCompatImageView typeVideo = helper.getView(com.ixretro.abegal.local.R.id.iv_item_local_album_cover_video);
        AppCompatImageView cover = helper.getView(com.ixretro.abegal.local.R.id.iv_item_local_album_cover);
        CheckBox checkBox = helper.getView(com.ixretro.abegal.local.R.id.cb_item_local_album_checked);
        // Only hours and minutes are shown, because the day is carried by the section header.
        helper.setText(com.ixretro.abegal.local.R.id.tv_item_local_album_date, TimeUtils.millis2String(data.getTime(), new SimpleDateFormat("HH:mm", Locale.getDefault())));
        // Any type other than LOCAL_IMAGE is drawn as a video, including 0 on a bean whose type
        // was never set.
        if (data.getType() == LocalAlbumItemDataBean.LOCAL_IMAGE) {
            typeVideo.setVisibility(View.GONE);
            ABGlideUtil.loadLocal(cover, data.getCover());
        } else {
            typeVideo.setVisibility(View.VISIBLE);
            ABGlideUtil.loadVideoCover(cover, data.getCover());
        }
        helper.setText(com.ixretro.abegal.local.R.id.tv_item_local_album_device_name, data.getDeviceName());
        // The checked state is applied even while the box is hidden, so entering edit mode shows
        // any earlier selection.
        checkBox.setChecked(item.isChecked());
        checkBox.setVisibility(mEditModel ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LocalAlbumItemSectionBean item) {
        ABLogUtil.LOGI(LocalAlbumAdapter.class.getName(), " item.header : " + item.header, false);
        // Headers show their header string unchanged, with no date formatting done here.
        helper.setText(com.ixretro.abegal.local.R.id.tv_item_local_album_time, item.header);
    }
}
