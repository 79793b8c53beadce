/*
 * Binds one horizontal strip of cloud video clips. Each card shows the clip's time of day, an
 * event-type icon, its duration as minutes and seconds, the device name, an edit-mode checkbox and
 * a cover image whose URL OSSWapper builds from the cover path and the device token joined with
 * the cloud plan. getItemView inflates cards through data binding, and convert reads that binding
 * back from the view tag before filling in the rest. convert also stores the adapter position as
 * the card's tag. onClick reads that tag to find the clip and hands it, with its cover ImageView,
 * to the registered listener.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.BR;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.shadow.ABShadowView;
import com.ixretro.database.data.cloud.CloudVideoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CloudAlbumHorizontalAdapter extends LibBaseAdapter<CloudVideoBean, BaseViewHolder> implements View.OnClickListener {

    private HorizontalItemClickListener mHorizontalItemClickListener;
    /**
     * Formats createDate so that the part after the single space is the hour and minute shown on
     * each card.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Card width in pixels. It is computed once in the constructor and applied to each card's
     * layout params in convert.
     */
    private int mImgSize;
    /**
     * Set by the owning list and read only in convert, so a change shows only after the cards are
     * bound again.
     */
    private boolean mIsEditModel = false;
    private String mDevName = "";

    /**
     * Package-private, so strips are created from this package, as CloudAlbumVerticalAdapter does
     * per row. Worked width: on a 1080 px screen at density 3, 30 dp is 90 px, so (1080 - 270) /
     * 2.4 = 337.5, truncated to 337 px.
     */
    CloudAlbumHorizontalAdapter(@Nullable List<CloudVideoBean> data, String devName) {
        super(R.layout.cloud_album_horizontal_item, data);
        mDevName = devName;
        // item width: (screen width - 3 * 30dp) / 2.4
        mImgSize = (int) ((com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(30.0F) * 3) / 2.4);
        ABLogUtil.LOGI(CloudAlbumHorizontalAdapter.class.getName(), "data size :" + data.size(), false);
    }

    @Override
    public int getItemCount() {
        // Counts the backing list directly and reports 0 when the list is null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // A layout with no data binding yields null, and then the base adapter's plain inflation
        // is used instead.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }

        View view = binding.getRoot();
        // Stores the binding on the root view under the library's data-binding tag key so convert
        // can fetch it back.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position saved at the end of convert, so the click maps to the
        // clip last bound into this view.
        int position = (int) v.getTag();
        ImageView imageView = v.findViewById(R.id.iv_cloud_album_horizontal_item);

        CloudVideoBean cloudVideoBean = mData.get(position);
        if (mHorizontalItemClickListener != null) {
            // Passes the cover image view found inside the clicked card, not the card itself,
            // together with the clip.
            mHorizontalItemClickListener.onItemClick(imageView, cloudVideoBean);
        }
    }

    public void setEditModel(boolean isEditModel) {
        this.mIsEditModel = isEditModel;
    }

    public void setHorizontalItemClickListener(HorizontalItemClickListener horizontalItemClickListener) {
        this.mHorizontalItemClickListener = horizontalItemClickListener;
    }

    public void updateData(List<CloudVideoBean> data) {
        // Swaps only the list reference and does not notify. CloudAlbumVerticalAdapter calls
        // notifyDataSetChanged after this when the strip already shows this adapter.
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudVideoBean item) {

        // Setting the cloud variable and executing pending bindings applies the layout's
        // expressions at once, before the manual view updates below.
        ViewDataBinding binding = (ViewDataBinding) holder.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        binding.setVariable(com.ixretro.abegal.cloud.BR.cloud, item);
        binding.executePendingBindings();

        holder.getAdapterPosition();

        ABShadowView sv_cloud_album_horizontal_item = holder.getView(R.id.sv_cloud_album_horizontal_item);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sv_cloud_album_horizontal_item.getLayoutParams();
        // Changes the layout params only when the width differs, so cards that are already sized
        // are not laid out again.
        if (layoutParams.width != mImgSize) {
            layoutParams.width = mImgSize;
            sv_cloud_album_horizontal_item.setLayoutParams(layoutParams);
        }


        // Example: a createDate that formats to a date followed by 14:07 splits on the space into
        // two parts, and part 1, 14:07, becomes the time label.
        String timeStr[] = mSimpleDateFormat.format(new Date(item.getCreateDate())).split(" ");
        String tmpTiem = timeStr[1];
        holder.setText(R.id.tv_cloud_album_horizontal_time, tmpTiem);

        // Event types 1 and 6 both use the call icon, 2 uses the motion icon and 3 the
        // permanent-video icon; any other value leaves the icon view unchanged.
        if(item.getEventType().equals("1")){
            holder.setImageResource(R.id.iv_cloud_album_horizontal_icon, R.drawable.ic_cloud_call);
        }else if(item.getEventType().equals("2")){
            holder.setImageResource(R.id.iv_cloud_album_horizontal_icon, R.drawable.ic_cloud_motion);
        }else if(item.getEventType().equals("3")){
            holder.setImageResource(R.id.iv_cloud_album_horizontal_icon, R.drawable.ic_cloud_permanent_video);
        }else if(item.getEventType().equals("6")){
            holder.setImageResource(R.id.iv_cloud_album_horizontal_icon, R.drawable.ic_cloud_call);
        }

        // Duration arrives as a string of seconds, and a null duration is shown as zero.
        int duration = 0;
        if(item.getDuration() != null){
            duration = Integer.parseInt((String)item.getDuration());
        }

        try{
            // Example: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as 02:05. The catch
            // retries with unpadded fields, which would give 2:5.
            holder.setText(R.id.tv_cloud_album_horizontal_duration, String.format(Locale.getDefault(), "%1$02d:%2$02d", duration / 60, duration % 60));
        }catch (Exception e){
            holder.setText(R.id.tv_cloud_album_horizontal_duration, String.format(Locale.getDefault(), "%d:%d", duration / 60, duration % 60));
        }


        TextView title = holder.getView(R.id.tv_cloud_album_horizontal_title);
        title.setText(mDevName);

        CheckBox checkBox = holder.getView(R.id.cb_item_cloud_album_checked);
        checkBox.setChecked(item.getChecked());
        // The checkbox mirrors the clip's checked flag and is shown only in edit mode.
        checkBox.setVisibility(mIsEditModel ? View.VISIBLE : View.GONE);

        // The key passed along with the cover path is the device token concatenated with the cloud
        // plan.
        String url = OSSWapper.getInstance().encryptionSource(item.getCoverPath(), item.getDeviceToken() + item.getCloudPlan());//云端图片加解密处理
        ImageView ivCover = holder.getView(R.id.iv_cloud_album_horizontal_item);
        // Shows the default album drawable until the cover has loaded.
        ABGlideUtil.loadWithPlaceholder(ivCover, url, R.drawable.ic_cloud_album_normal);

        // Runs on each bind so that onClick resolves the right position after a view is reused for
        // a different clip.
        holder.itemView.setTag(holder.getAdapterPosition());
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Receives the cover view and the clip of a tapped card. CloudAlbumVerticalAdapter passes one
     * instance to every strip.
     */
    public interface HorizontalItemClickListener {
        void onItemClick(View view, CloudVideoBean cloudVideoBean);
    }

}
