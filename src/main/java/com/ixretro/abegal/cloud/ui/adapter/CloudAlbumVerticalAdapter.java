/*
 * Lays out the cloud album as date sections whose rows each hold a horizontal RecyclerView of
 * clips. convertHead shows a section's month and day. convert shows the row's hour and binds its
 * strip to a CloudAlbumHorizontalAdapter cached under a date-and-time key, so a row that scrolls
 * back into view reuses the same adapter with fresh data. All strips share one RecycledViewPool.
 * The edit-mode flag and click listener held here are copied into each strip's adapter on every
 * bind.
 */
package com.ixretro.abegal.cloud.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.cloud.data.CloudVideoSectionBean;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.R;
import com.ixretro.common.databinding.EmptyViewBinding;
import com.ixretro.database.data.cloud.CloudVideoBean;

import java.util.HashMap;
import java.util.List;

public class CloudAlbumVerticalAdapter extends BaseSectionQuickAdapter<CloudVideoSectionBean, BaseViewHolder> {
    private final String TAG = CloudAlbumVerticalAdapter.class.getName();
    private boolean mIsEditModel = false;
    private String mDevName = "";
    /**
     * Maps date plus time to the horizontal adapter for that row. Entries are only added in this
     * class.
     */
    private HashMap<String, CloudAlbumHorizontalAdapter> mAapterHashMap;
    private CloudAlbumHorizontalAdapter.HorizontalItemClickListener mHorizontalItemClickListener;
    private boolean mIsDataSetChanged = true;
    /**
     * One pool serves every strip, so card views scrolled out of one row can be reused by another
     * row.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();


    public CloudAlbumVerticalAdapter(int sectionHeadResId, int layoutResId, @Nullable List<CloudVideoSectionBean> data,
                                     String devName, CloudAlbumHorizontalAdapter.HorizontalItemClickListener horizontalViewItemClickListener) {
        super(sectionHeadResId, layoutResId, data);
        mAapterHashMap = new HashMap<>();
        mDevName = devName;
        mHorizontalItemClickListener = horizontalViewItemClickListener;
    }

    /**
     * Switches the edit mode.
     *
     * @param isEditModel  模式
     * @param isNwDataSety whether to refresh the list
     */
    public void setEditModel(boolean isEditModel, boolean isNwDataSety) {
        // Strips see the new flag only when their rows are bound again, which the optional
        // notifyDataSetChanged triggers.
        this.mIsEditModel = isEditModel;
        if (isNwDataSety)
            notifyDataSetChanged();
    }

    /**
     * Inflates the common empty layout and, when a title is passed, uses only the first one as the
     * description. With no title, the layout's own text stays.
     */
    public void setEmptyView(String... title) {
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.empty_view, null, false);
        if (title.length > 0) {
            EmptyViewBinding viewBinding = (EmptyViewBinding) DataBindingUtil.bind(emptyView);
            viewBinding.description.setText(title[0]);
        }
        super.setEmptyView(emptyView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudVideoSectionBean item) {
        // Example: a time of 14:30 keeps the part before the first colon and shows 14:00.
        String hour = item.getTime().split(":")[0] + ":00";
        ABLogUtil.LOGI(CloudAlbumVerticalAdapter.class.getName(), " convert time : " + hour, false);
        helper.setText(com.ixretro.abegal.cloud.R.id.tv_album_vertical_item_time, hour);

        RecyclerView rvHorizontal = helper.getView(com.ixretro.abegal.cloud.R.id.rv_album_horizontal_item);
        rvHorizontal.setRecycledViewPool(mSharedPool);
        // The key is the date string followed directly by the time string, so two groups whose
        // strings join the same way would share one adapter.
        CloudAlbumHorizontalAdapter cloudAlbumHorizontalAdapter = mAapterHashMap.get(item.getDate() + item.getTime());
        if (cloudAlbumHorizontalAdapter == null) {
            // item.t carries the row's clip list, cast unchecked to List<CloudVideoBean>.
            cloudAlbumHorizontalAdapter = new CloudAlbumHorizontalAdapter((List<CloudVideoBean>) item.t, mDevName);
            mAapterHashMap.put(item.getDate() + item.getTime(), cloudAlbumHorizontalAdapter);
        } else {
            cloudAlbumHorizontalAdapter.updateData((List<CloudVideoBean>) item.t);
        }
        cloudAlbumHorizontalAdapter.setEditModel(mIsEditModel);
        cloudAlbumHorizontalAdapter.setHorizontalItemClickListener(mHorizontalItemClickListener);

        // Creates the layout manager only once per row view, so a recycled row keeps its
        // horizontal manager. The manager asks for four cards to be prefetched when the strip
        // first comes into view.
        if (rvHorizontal.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(Utils.getApp().getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.setInitialPrefetchItemCount(4);
            rvHorizontal.setLayoutManager(layoutManager);
        }
        // When the recycled row already holds this very adapter, notifying refreshes it in place.
        // Otherwise setAdapter attaches the cached adapter, which also covers a row view that last
        // showed another group.
        if (rvHorizontal.getAdapter() != null && cloudAlbumHorizontalAdapter == rvHorizontal.getAdapter()) {
            rvHorizontal.getAdapter().notifyDataSetChanged();
        } else {
            rvHorizontal.setAdapter(cloudAlbumHorizontalAdapter);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CloudVideoSectionBean itemSection) {
        TextView title = helper.getView(com.ixretro.abegal.cloud.R.id.tv_album_header_item_title);
        //2018-04-01 => 04-01

        String[] dayMonth = itemSection.getDate().split("-");
        // Keeps the second and third hyphen-separated parts, so the date must have at least three
        // parts.
        String monthDay = String.format("%s-%s", dayMonth[1], dayMonth[2]);

        title.setText(monthDay);

        title.setVisibility(View.VISIBLE);
    }

}
