/*
 * Binds cards for marked people: the label, a circular cover image, and a swipe-to-reveal row
 * whose delete button reports the item's adapter position. ViewBinderHelper keys each swipe layout
 * by the item's toString, so the open or closed state is restored when a row is recycled. A shared
 * field remembers the last opened layout so that only one row stays open. A tap on the card is
 * forwarded through the base adapter's child-click mechanism.
 */
package com.ixretro.abegal.main.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.core.widget.helper.ItemTouchHelperAdapter;
import com.ixretro.database.ai.AIAllPeopleItemBean;

import java.util.List;

public class AIAllPeopleMarkedAdapter extends LibBaseAdapter<AIAllPeopleItemBean, BaseViewHolder> {
    /**
     * One helper for the whole adapter. Items whose toString values are equal share one saved
     * swipe state.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    private ItemTouchHelperAdapter itemTouchHelperAdapter;
    private int screenWidth;
    /**
     * The last opened swipe layout, shared by all rows.
     */
    private SwipeRevealLayout LastSwipeRevealLayout = null;
    /**
     * Expected before any delete tap, because the click handler calls this listener directly.
     */
    public void setDeleteOnClickLisetner(ItemTouchHelperAdapter itemTouchHelperAdapter){
        this.itemTouchHelperAdapter =itemTouchHelperAdapter;
    }
    public AIAllPeopleMarkedAdapter(List<AIAllPeopleItemBean> list) {
        super(R.layout.main_ai_remark_card, list);
    }
    /**
     * Width applied to every card's main frame in setSwiped. With the one-argument constructor it
     * stays 0.
     */
    public AIAllPeopleMarkedAdapter(List<AIAllPeopleItemBean> list,int screenWidth) {
        super(R.layout.main_ai_remark_card, list);
        this.screenWidth =screenWidth;
    }
    public void setSwiped(BaseViewHolder baseViewHolder, AIAllPeopleItemBean aiAllPeopleItemBean){
        final SwipeRevealLayout swipeLayout = baseViewHolder.getView(R.id.swipe_layout);
        FrameLayout frMain = baseViewHolder.getView(R.id.fr_main);
        ViewGroup.LayoutParams lp = frMain.getLayoutParams();
        lp.width = screenWidth;
        // Restores the saved open or closed state for this item's key onto a possibly recycled
        // layout.
        binderHelper.bind(swipeLayout, aiAllPeopleItemBean.toString());
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onSlide(SwipeRevealLayout layout, float slideOffset) {
            }

            @Override
            public void onOpened(SwipeRevealLayout layout) {
                // keep only one item swiped open at a time
                if( LastSwipeRevealLayout==null){
                    LastSwipeRevealLayout = layout;
                }else if( LastSwipeRevealLayout!=layout){
                    LastSwipeRevealLayout.close(true);
                    LastSwipeRevealLayout = layout;
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout layout) {
            }
        });

        // The position is read at tap time, not at bind, so it reflects earlier removals. It is
        // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
        baseViewHolder.setOnClickListener(R.id.delete_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemTouchHelperAdapter.onItemDelete(baseViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AIAllPeopleItemBean aiAllPeopleItemBean) {
        // The swipe listener and delete click are set again on every bind, replacing those of the
        // recycled holder.
        super.convert(baseViewHolder, aiAllPeopleItemBean);
        setSwiped(baseViewHolder,aiAllPeopleItemBean);
        baseViewHolder.setText(R.id.tv_remark_name,aiAllPeopleItemBean.getLabel());
        ImageView imageView =baseViewHolder.getView(R.id.iv_remark_head);
        ABGlideUtil.loadCircleCrop(imageView, aiAllPeopleItemBean.getCover(), R.drawable.ic_cloud_album_normal);
        // The card's tap reaches the base adapter's child-click listener.
        baseViewHolder.addOnClickListener(R.id.cd_marked_people);

    }
}
