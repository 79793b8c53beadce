/*
 * Base activity that inflates a data-bound layout, obtains a ViewModel and binds it, then releases
 * the binding and one Disposable on destroy. In onCreate the layout comes from initContextLayout.
 * The ViewModel comes from initViewModel, or, when that returns null, from a ViewModelProvider
 * keyed by the subclass's second type argument. initVariableId names the binding variable that
 * receives it. The subclass must call initToolBar itself after onCreate, because it looks up views
 * in the content already set.
 */
package com.ixretro.common.core;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：布局经 DataBinding 绑定，ViewModel 按泛型参数创建（initViewModel() 可替换），
 * 工具栏为 include 的 commom_toolbar
 */
public abstract class LibBindingActivity<V extends ViewDataBinding, VM extends LibViewModel> extends AppCompatActivity implements View.OnClickListener {
    public V binding;
    public VM viewModel;
    /**
     * A subclass may store one subscription here; onDestroy disposes it if it is still live.
     */
    protected Disposable mDisposable;
    protected Toolbar mToolbar;
    protected TextView mToolBarTitle;
    protected TextView mToolBarRight;

    public abstract int initContextLayout();

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContextLayout());
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel(this, viewModelClass(getClass(), LibBindingActivity.class));
        }
        int viewModelId = initVariableId();
        // A return of 0 leaves the ViewModel unbound from the layout.
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel);
        }
        // Lets LiveData used in layout expressions update the views while the activity is started.
        binding.setLifecycleOwner(this);
        ABLogUtil.LOGI("LibBindingActivity", "open~" + getClass().getSimpleName(), false);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }

    /**
     * 取子类声明的第二个泛型参数（ViewModel 类型），取不到时用 LibViewModel
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> cls, Class<?> base) {
        // The loop climbs to the class whose direct superclass is base. For Login extends Base
        // extends LibBindingActivity<ABinding, LoginVM>, it moves from Login to Base, reads Base's
        // generic superclass and returns LoginVM.
        while (cls.getSuperclass() != null && cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is the VM argument. If an intermediate class passes a type variable instead
            // of a concrete class, it is not a Class and the fallback below applies.
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class) {
                return (Class<T>) arg;
            }
        }
        // The fallback is LibViewModel, so the ViewModelProvider still gets a concrete class, just
        // not the subclass's own type.
        return (Class<T>) LibViewModel.class;
    }

    public void initToolBar() {
        // The layout must include commom_toolbar under the id tl_toolbar; otherwise rootView is
        // null and the next line throws.
        View rootView = findViewById(R.id.tl_toolbar);
        mToolBarTitle = rootView.findViewById(R.id.tv_toolbar_title);
        mToolBarRight = rootView.findViewById(R.id.tv_toolbar_right);
        mToolbar = rootView.findViewById(R.id.tl_toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // This is called even when the layout has no right text view, so an override must accept
        // null.
        initRightTextView(mToolBarRight);
    }

    public void initRightTextView(TextView mToolBarRight) {
    }

    public void setCenterTitle(String title) {
        if (mToolBarTitle != null) {
            mToolBarTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void finishAnim() {
        this.finish();
        // Called after finish(), it replaces the default exit transition with a slide toward the
        // right.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolBar arrives here as android.R.id.home and closes the
        // page without the slide animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (binding != null) {
            binding.unbind();
        }
    }
}
