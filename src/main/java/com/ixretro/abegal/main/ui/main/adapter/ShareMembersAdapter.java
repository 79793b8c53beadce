/*
 * Lists share members in swipe-to-reveal rows, showing each member's remark or nickname, phone or
 * email, and a round avatar. convert runs setSwiped, setView and setLisetner for each row. Swipe
 * state is bound per item, and opening a row closes whichever other row was opened last, so at
 * most one stays open. The revealed delete button reports the row's current position to the
 * ItemTouchHelperAdapter given through setDeleteOnClickLisetner.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.helper.ItemTouchHelperAdapter;
import com.ixretro.database.data.main.ShareAccountBean;

import java.util.List;

public class ShareMembersAdapter extends LibBaseAdapter<ShareAccountBean, BaseViewHolder> {
    /**
     * Keeps each row's open or closed swipe state by key so it survives view recycling.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    /**
     * The row most recently opened; used to close it when another row opens.
     */
    private SwipeRevealLayout LastSwipeRevealLayout = null;
    private ItemTouchHelperAdapter itemTouchHelperAdapter;
    private List<ShareAccountBean> dataS;
    /**
     * Only the three-argument constructor sets this; with the other constructor it stays 0.
     */
    private int screenWidth;

    public ShareMembersAdapter(int layoutResId, @Nullable List<ShareAccountBean> data) {
        super(layoutResId, data);
        this.dataS = data;
    }

    public ShareMembersAdapter(int layoutResId, @Nullable List<ShareAccountBean> data, int screenWidth) {
        super(layoutResId, data);
        this.dataS = data;
        this.screenWidth = screenWidth;


    }


    private void setLisetner(BaseViewHolder helper, ShareAccountBean item) {
        // Row taps go to the adapter's child click listener.
        helper.addOnClickListener(R.id.cd_item_member);

    }

    public void setDeleteOnClickLisetner(ItemTouchHelperAdapter  itemTouchHelperAdapter) {
 this.itemTouchHelperAdapter=itemTouchHelperAdapter;


    }

    public void setSwiped(BaseViewHolder helper, ShareAccountBean item) {

        SwipeRevealLayout swipeLayout=helper.getView(R.id.swipe_layout);
        FrameLayout frMain=helper.getView(R.id.fr_main);
        ViewGroup.LayoutParams frlayoutParams = frMain.getLayoutParams();
        // Fixes the main content to the given screen width so the delete area sits off-screen
        // until swiped.
        frlayoutParams.width =this.screenWidth;
        // 绑定每一个Item的侧拉状态，用于我只允许同一时间只能有一个Item被侧拉
        binderHelper.bind(swipeLayout, item.toString());
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                // 如果我们是首次打开那么将其存起来，否则那就对比上一个View是不是和自己一样，否则那就先关闭上一个View然后再把存起来
                if (LastSwipeRevealLayout == null) {
                    LastSwipeRevealLayout = view;
                } else if (LastSwipeRevealLayout != view) {// 上一个SwipeRevealLayout不是我们现在所拉开的SwipeRevealLayout，那就把上一个移动回位
                    LastSwipeRevealLayout.close(true);//移动回位包含动画效果
                    LastSwipeRevealLayout = view;
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {

            }
        });

        // 进行事件捆绑
        helper.setOnClickListener(R.id.delete_item,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time so it matches the row after earlier inserts or
                // deletes; setDeleteOnClickLisetner must have been called before a click.
                itemTouchHelperAdapter.onItemDelete(helper.getAdapterPosition());
            }


        });





    }

    public void setView(BaseViewHolder helper, ShareAccountBean item) {
        // A non-empty remark replaces the nickname as the display name.
        if(TextUtils.isEmpty(item.getMetadata().getMark())){
        helper.setText(R.id.tv_main_item_name,item.getAssetNickname());}else{
            helper.setText(R.id.tv_main_item_name,item.getMetadata().getMark());
        }
        // Shows the mobile number when present, otherwise the email.
        if(TextUtils.isEmpty(item.getAsset().getMobile())){
            helper.setText(R.id.tv_name_second_name_1, item.getAsset().getEmail());
        }else{
            helper.setText(R.id.tv_name_second_name_1,item.getAsset().getMobile());
        }

        ABGlideUtil.loadCircleCrop((ImageView) helper.getView(R.id.iv_main_item_face_icon),item.getAssetImageUrl(), R.drawable.ic_cloud_album_normal);


    }

    @Override
    protected void convert(BaseViewHolder helper, ShareAccountBean item) {
        ABLogUtil.LOGI("convert","position="+helper.getAdapterPosition(),false);
        setSwiped(helper, item);
        setView(helper, item);
        setLisetner(helper, item);


    }
}
