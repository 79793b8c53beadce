/*
 * Shows each DeviceChoosePageBean as one ViewPager page, built in code as a vertical column of
 * icon, title and description. instantiateItem builds the page, adds it to the container and
 * returns the page view itself as the page key. isViewFromObject and destroyItem depend on that
 * key being the view. getItemPosition reads that same view back to decide whether a page keeps its
 * slot after the data changes.
 */
package com.ixretro.abegal.configure.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.configure.R;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.database.data.configure.DeviceChoosePageBean;

import java.util.List;

/**
 * <p>
 *     说明: 设备选择 viewpage 适配器
 * </p>
 */
public class DeviceChoosePageAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied. A null list gives zero pages.
     */
    private List<DeviceChoosePageBean> mDataList;

    public DeviceChoosePageAdapter(List<DeviceChoosePageBean> list) {
        mDataList = list;
    }

    /**
     * 在实例化方法 instantiateItem() 中直接返回页面的 LinearLayout 对象，
     * 所以判断 view 和 object 是否匹配直接判断是否相等即可。
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key from instantiateItem is the view itself, so an identity check is enough.
        return view == o;
    }

    /**
     * 返回的数据数量
     */
    @Override
    public int getCount() {
        // Zero pages when the list is null, so the pager stays empty instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 创建指定位置的页面(图标、标题、描述)，添加到ViewPager容器中，并对其进行数据填充
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Children are added in a fixed order: icon at index 0, title at index 1, description at
        // index 2. getItemPosition relies on the title being at index 1.
        LinearLayout linearLayout = new LinearLayout(container.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(mDataList.get(position).getIcon());
        // Each child has zero height and a weight, so the page height is split 1.3 : 0.2 : 0.2.
        // The icon gets 1.3 / 1.7 of it, about 76%, and the title and description about 12% each.
        // On a 850 px page that is 650, 100 and 100 px.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.3f);
        imageParams.gravity = Gravity.CENTER;
        linearLayout.addView(imageView, imageParams);
        TextView titleView = new TextView(container.getContext());
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setText(mDataList.get(position).getTitle());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(ABResourcesUtil.getColor(R.color.colorBlack));
        titleView.setTextSize(18);
        linearLayout.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f));
        TextView descriptView = new TextView(container.getContext());//描述文字
        descriptView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        descriptView.setText(mDataList.get(position).getDescript());
        descriptView.setGravity(Gravity.CENTER);
        descriptView.setTextColor(Utils.getApp().getResources().getColor(R.color.colorPrimary));
        descriptView.setTextSize(14);
        linearLayout.addView(descriptView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.2f));
        // The page is returned as the key ViewPager later passes to isViewFromObject, destroyItem
        // and getItemPosition.
        container.addView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return linearLayout;
    }


    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view, so removing it from the container destroys the page.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Casts the key to the page layout and takes the text of child 1, the title TextView, then
        // looks that text up in the list. A found index keeps the page at that position. Otherwise
        // POSITION_NONE makes ViewPager destroy and rebuild the page on notifyDataSetChanged.
        String s = ((TextView) ((LinearLayout) object).getChildAt(1)).getText().toString();
        int index = mDataList.indexOf(s);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

}
