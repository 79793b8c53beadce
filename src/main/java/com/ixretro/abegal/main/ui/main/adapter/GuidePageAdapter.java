/*
 * Pages a ViewPager through guide entries, inflating one page per entry with its title and a
 * locally loaded icon. Each page view is tagged with its data entry so getItemPosition can find it
 * again after the list changes. Icon width is fixed to two thirds of the app screen width.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.database.data.configure.DeviceChoosePageBean;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<DeviceChoosePageBean> mDataList;
    /**
     * Despite the name, this value is applied as the icon width.
     */
    int mCoverHeight = -1;

    public GuidePageAdapter(List<DeviceChoosePageBean> data) {
        mDataList = data;
        // For example an app width of 1080px gives 1080 / 1.5 = 720px.
        mCoverHeight = (int) (ScreenUtils.getAppScreenWidth() / 1.5f);
    }


    /**
     * Appends to the list passed in the constructor, so that list must be mutable; the pager is
     * then told to refresh.
     */
    public void addPager(DeviceChoosePageBean pager) {
        mDataList.add(pager);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return null == mDataList ? 0 : mDataList.size();
    }

    /**
     * Looks up the page's tagged entry in the list; an entry no longer present returns
     * POSITION_NONE so the pager destroys that page.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = mDataList.indexOf(((View) object).getTag());
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = View.inflate(container.getContext(), R.layout.main_guide_item, null);
        // The tag links the view back to its entry for getItemPosition.
        page.setTag(mDataList.get(position));
        AppCompatImageView mImageView = page.findViewById(R.id.iv_guide_cover);


        TextView mTitle = page.findViewById(R.id.iv_guide_name);
        mTitle.setText(mDataList.get(position).getTitle());

        ABGlideUtil.loadLocal(mImageView,mDataList.get(position).getIcon());

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();

        linearParams.width = mCoverHeight;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mImageView.setLayoutParams(linearParams);

        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
