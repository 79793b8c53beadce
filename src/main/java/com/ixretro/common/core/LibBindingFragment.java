/*
 * Fragment counterpart of LibBindingActivity. onCreateView inflates the layout id from
 * initContentView without attaching it to the container. It takes the ViewModel from initViewModel
 * or a fragment-scoped ViewModelProvider keyed by the second type argument, binds it and returns
 * the root. onViewCreated then calls initData, and onDestroy disposes mDisposable.
 */
package com.ixretro.common.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类：initContentView 给出布局，ViewModel 按泛型参数创建（initViewModel() 可替换），
 * 视图建好后调用 initData
 */
public abstract class LibBindingFragment<V extends ViewDataBinding, VM extends LibViewModel> extends Fragment {
    public V binding;
    public VM viewModel;
    protected Disposable mDisposable;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        viewModel = initViewModel();
        if (viewModel == null) {
            // Scoped to this fragment, so the ViewModel is not shared with the activity or with
            // sibling fragments. The class walk stops just below LibBindingFragment.
            viewModel = createViewModel(this, LibBindingActivity.<VM>viewModelClass(getClass(), LibBindingFragment.class));
        }
        int viewModelId = initVariableId();
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel);
        }
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after the binding and ViewModel exist, so subclasses can use both
        // there.
        initData(savedInstanceState);
    }

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
