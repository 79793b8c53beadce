/*
 * Drives the main settings screen as a multi-type list. Each bean's item type selects one of seven
 * layouts registered in the constructor, and convert fills that layout from the bean's title,
 * image, content, open state and visibility flags. Toggles, row backgrounds, cards and the delete
 * row are registered as child-click targets, so the host reacts to taps through the adapter's
 * item-child listener. For type 2 rows that show tips, the tips text gets a colored clickable
 * span, LongVideoTipsSpan. On click it hides the tips view held in the shared tvTips field and
 * writes false under LONG_VIDEO_TIPS_SHOW.
 */
package com.ixretro.abegal.setting.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.ui.model.ItemOfSettingBean;
import com.ixretro.abegal.utils.ABSharedUtil;

import java.util.List;

public class SettingMainAdapter extends BaseMultiItemQuickAdapter<ItemOfSettingBean, BaseViewHolder> {


    public SettingMainAdapter(List<ItemOfSettingBean> data) {
        super(data);
        // Types 0 and 1 share one layout but differ in which picture is shown and in the card
        // radius. RecyclerView pools holders by view type, so the radius set for type 1 never
        // carries into a type 0 row.
        addItemType(0, R.layout.setting_item_all_color);
        addItemType(1, R.layout.setting_item_all_color);
        addItemType(2, R.layout.setting_item_long_width);
        addItemType(3, R.layout.setting_item_square);
        addItemType(4, R.layout.setting_item_baby_care);
        addItemType(5, R.layout.setting_item_message);
        addItemType(6, R.layout.setting_item_delete);
    }

    /**
     * These are public string identifiers for setting entries. Binding below switches only on view
     * type and never reads them.
     */
    public static final String SETTING_BABY = "SETTING_BABY";
    public static final String SETTING_MOVE = "SETTING_MOVE";
    public static final String SETTING_EVENT = "SETTING_EVENT";
    public static final String SETTING_NOTICE_MOVE = "SETTING_NOTICE_MOVE";
    public static final String SETTING_LIGHT_STATE = "SETTING_LIGHT_STATE";
    public static final String SETTING_SD_CARD = "SETTING_SD_CARD";
    public static final String SETTING_NOTICE_LOW_BATTERY = "SETTING_LOW_BATTERY";
    public static final String SETTING_ALL_COLOR = "SETTING_ALL_COLOR";
    public static final String SETTING_NOTICE_CALL = "SETTING_NOTICE_CALL";
    public static final String SETTING_DELETE_DEVICE = "SETTING_DELETE_DEVICE";
    public static final String SETTING_FIRMWARE_VERSION = "SETTING_FIRMWARE_VERSION";
    public static final String SETTING_ABOUT = "SETTING_ABOUT";
    public static final String SETTING_NOTICE_LEAVE_THE_FENCE = "SETTING_NOTICE_LEAVE_THE_FENCE";
    public static final String SETTING_MORE = "SETTING_MORE";
    public static final String SETTING_LONG_VIDEO = "SETTING_LONG_VIDEO";


    /**
     * Holds the tips view from the latest type 2 bind that showed tips. Every LongVideoTipsSpan
     * reads this one shared field when clicked, not the view it was attached to.
     */
    private TextView tvTips;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemOfSettingBean itemBean) {
        // The holder's view type is the same value that picked its layout, so each case touches
        // only ids that exist in that layout.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // Type 0 shows the background picture and hides the middle one. The open state is
                // mirrored as selected on both the toggle and that picture, so their selector
                // drawables change together.
                baseViewHolder.setVisible(R.id.setting_iv_pic_bg, true);
                baseViewHolder.setVisible(R.id.setting_iv_pic_mid, false);
                baseViewHolder.setText(R.id.tv_setting_all_color_title, itemBean.getTitle());
                if (itemBean.isOpen()) {
                    baseViewHolder.getView(R.id.selector_button).setSelected(true);
                    baseViewHolder.getView(R.id.setting_iv_pic_bg).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.selector_button).setSelected(false);
                    baseViewHolder.getView(R.id.setting_iv_pic_bg).setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.selector_button);
                break;
            case 1:
                baseViewHolder.setVisible(R.id.setting_iv_pic_bg, false);
                baseViewHolder.setVisible(R.id.setting_iv_pic_mid, true);
                baseViewHolder.setText(R.id.tv_setting_all_color_title, itemBean.getTitle());
                ((CardView) baseViewHolder.getView(R.id.setting_bg_cd_item)).setRadius(40.0F);
                if (itemBean.isOpen()) {
                    baseViewHolder.getView(R.id.selector_button).setSelected(true);
                    baseViewHolder.getView(R.id.setting_iv_pic_mid).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.selector_button).setSelected(false);
                    baseViewHolder.getView(R.id.setting_iv_pic_mid).setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.selector_button);
                break;
            case 2:
                // In the long-width row, the tips line, the toggle and the detail arrow each
                // follow their own bean flag independently.
                baseViewHolder.setBackgroundRes(R.id.item_image, itemBean.getImage());
                baseViewHolder.setText(R.id.tv_setting_title_long_width, itemBean.getTitle());
                baseViewHolder.setVisible(R.id.tv_setting_tips, itemBean.isNeedShowTips());
                baseViewHolder.setVisible(R.id.selector_button, itemBean.isNeedShowButton());
                baseViewHolder.setVisible(R.id.iv_jump_detail, itemBean.isNeedShowDetailButton());
                // Null or empty content collapses the line to GONE; otherwise it is shown and
                // filled. Handling both ways keeps recycled rows correct.
                if (null == itemBean.getContent() || itemBean.getContent().isEmpty()) {
                    baseViewHolder.getView(R.id.tv_setting_content_long_width).setVisibility(View.GONE);
                } else {
                    baseViewHolder.setVisible(R.id.tv_setting_content_long_width, true);
                    baseViewHolder.setText(R.id.tv_setting_content_long_width, itemBean.getContent());
                }
                if (itemBean.isOpen()) {
                    baseViewHolder.getView(R.id.selector_button).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.selector_button).setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.selector_button);
                // Both the toggle and the whole row background report child clicks, so the host
                // tells a switch tap from a row tap by view id.
                baseViewHolder.addOnClickListener(R.id.rl_bg_click);
                if (itemBean.isNeedShowTips()) {
                    tvTips = (TextView) baseViewHolder.getView(R.id.tv_setting_tips);

                    // The span ranges are computed from the text itself. A range outside the text
                    // makes setSpan throw, and the catch then leaves the tips as plain text.
                    try {
                        // Reads whatever text the view currently holds. toString drops any spans
                        // from an earlier bind, so they are rebuilt from plain text each time.
                        String liveItemIntroduce = tvTips.getText().toString();
                        // Highlight part of the tip and make it clickable to dismiss the tip
                        SpannableStringBuilder styledText = new SpannableStringBuilder(liveItemIntroduce);
                        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FFAE00"));
                        // When the marker character is present, the clickable range runs from its
                        // first occurrence to the end. The color runs from just after the first
                        // comma to the end; with no comma, indexOf returns -1, so coloring starts
                        // at index 0.
                        if (liveItemIntroduce.contains("不")) {
                            styledText.setSpan(new LongVideoTipsSpan(), liveItemIntroduce.indexOf("不"), liveItemIntroduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            styledText.setSpan(fcs, liveItemIntroduce.indexOf(",") + 1, liveItemIntroduce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Otherwise both spans cover the seven characters from comma+7 to
                            // comma+14. For example, a comma at index 10 gives the range [17, 24),
                            // and with no comma the range is [6, 13).
                            styledText.setSpan(new LongVideoTipsSpan(), liveItemIntroduce.indexOf(",") + 7, liveItemIntroduce.indexOf(",") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            styledText.setSpan(fcs, liveItemIntroduce.indexOf(",") + 7, liveItemIntroduce.indexOf(",") + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvTips.setText(styledText);
                        // LinkMovementMethod routes touches on the text to the ClickableSpan;
                        // without it onClick would never run.
                        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // The square card shows its update badge only when isNeedUpdate is set, and the
                // whole card is the click target.
                baseViewHolder.setBackgroundRes(R.id.iv_setting_image, itemBean.getImage());
                baseViewHolder.setText(R.id.tv_title, itemBean.getTitle());
                baseViewHolder.setVisible(R.id.tv_update, itemBean.isNeedUpdate());
                baseViewHolder.addOnClickListener(R.id.cd_square);
                break;
            case 4:
                // Type 4 mirrors type 2, except the content is always set, even when empty, and no
                // tips are styled.
                baseViewHolder.setBackgroundRes(R.id.item_image, itemBean.getImage());
                baseViewHolder.setText(R.id.tv_setting_title_long_width, itemBean.getTitle());
                baseViewHolder.setText(R.id.tv_setting_content_long_width, itemBean.getContent());
                baseViewHolder.setVisible(R.id.selector_button, itemBean.isNeedShowButton());
                baseViewHolder.setVisible(R.id.iv_jump_detail, itemBean.isNeedShowDetailButton());
                if (itemBean.isOpen()) {
                    baseViewHolder.getView(R.id.selector_button).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.selector_button).setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.selector_button);
                baseViewHolder.addOnClickListener(R.id.rl_bg_click);
                break;
            case 5:
                // The message tile shows its open state as the selected state of its top-left
                // button, which is also its only click target.
                baseViewHolder.setText(R.id.tv_left_bottom_content, itemBean.getTitle());
                baseViewHolder.setBackgroundRes(R.id.iv_top_left, itemBean.getImage());
                if (itemBean.isOpen()) {
                    baseViewHolder.getView(R.id.tv_top_left_bt).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.tv_top_left_bt).setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.tv_top_left_bt);
                break;
            case 6:
                // The delete row binds no data; only its click is registered.
                baseViewHolder.addOnClickListener(R.id.item_delete_device);
                break;
            // Unknown view types are left unbound.
            default:
                break;
        }
    }

    /**
     * The class is non-static, so onClick can reach the adapter's tvTips field.
     */
    class LongVideoTipsSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            // The null check skips hiding and the preference write if no tips view has been bound
            // yet. Otherwise the tips view is hidden and false is stored under
            // LONG_VIDEO_TIPS_SHOW through ABSharedUtil, using that view's context.
            if(tvTips != null){
                tvTips.setVisibility(View.GONE);

                ABSharedUtil.setBoolean(tvTips.getContext(),"LONG_VIDEO_TIPS_SHOW",false);
            }
        }
    }
}
