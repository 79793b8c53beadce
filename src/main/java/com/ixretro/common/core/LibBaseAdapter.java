package com.ixretro.common.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.common.R;
import com.ixretro.common.databinding.EmptyViewBinding;

import java.util.List;

/**
 * 列表适配器基类: a BaseQuickAdapter over one item layout. convert does nothing here (subclasses
 * call super.convert before filling the item); setEmptyView(String...) shows the empty_view layout,
 * with the first text as its description when one is given.
 */
public class LibBaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public LibBaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, T item) {
    }

    public void setEmptyView(String... title) {
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.empty_view, null, false);
        if (title.length > 0) {
            EmptyViewBinding binding = DataBindingUtil.bind(emptyView);
            binding.description.setText(title[0]);
        }
        setEmptyView(emptyView);
    }
}
