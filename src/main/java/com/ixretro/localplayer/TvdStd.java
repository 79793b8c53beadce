package com.ixretro.localplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The player of local videos: a Tvd with back and share buttons, whose clicks its list handles.
 */
public class TvdStd extends Tvd {
    public TextView normalBackButton;
    public TextView mShareBtn;

    public TvdStd(Context context) {
        this(context, null);
    }

    public TvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalBackButton = findViewById(R.id.iv_normal_back);
        mShareBtn = findViewById(R.id.iv_share);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tvd_std;
    }
}
