/*
 * Renders scene choices as cards whose icon, text color, text weight and card color all reflect
 * each bean's checked state. Colors are resolved through ABResourcesUtil, and icons come from the
 * bean's own selected and unselected resource ids.
 */
package com.ixretro.abegal.setting.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.common.core.LibBaseAdapter;
import com.ixretro.database.data.configure.ScenceItemBean;

import java.util.List;

public class ScenceAdapter extends LibBaseAdapter<ScenceItemBean, BaseViewHolder> {

    public ScenceAdapter(@Nullable List<ScenceItemBean> data) {
        super(R.layout.setting_scene_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScenceItemBean bean) {
        // The checked flag picks between the bean's two icon resources, so each scene supplies
        // both icons itself.
        holder.setImageResource(R.id.iv_configure_scene_icon,bean.isChecked() ? bean.getSelectedIcon():bean.getUnSelectedIcon());
        holder.setText(R.id.tv_configure_scene_name, bean.getName());
        TextView tvTitle = (TextView) holder.getView(R.id.tv_configure_scene_name);
        CardView cv_configure_scene_name = (CardView)holder.getView(R.id.cv_configure_scene_name);
        // Both branches set text color, fake bold and card background, so a recycled card never
        // keeps the styling of a previously bound bean. Checked uses colorWrite text, bold and a
        // colorTheme card; unchecked uses colorBlack text, regular weight and a colorWhite card.
        if (bean.isChecked()) {
            holder.setTextColor(R.id.tv_configure_scene_name, ABResourcesUtil.getColor(R.color.colorWrite));
            // Fake bold thickens the glyphs through the paint instead of switching to a bold
            // typeface.
            tvTitle.getPaint().setFakeBoldText(true);
            cv_configure_scene_name.setCardBackgroundColor(ABResourcesUtil.getColor(R.color.colorTheme));
        } else {
            holder.setTextColor(R.id.tv_configure_scene_name, ABResourcesUtil.getColor(R.color.colorBlack));
            tvTitle.getPaint().setFakeBoldText(false);
            cv_configure_scene_name.setCardBackgroundColor(ABResourcesUtil.getColor(R.color.colorWhite));
        }
    }
}
