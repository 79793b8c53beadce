/*
 * Data-bound fragment for the relay screen. It supplies the main_fragment_main_relay layout and
 * binds its DoorBellViewModel under BR.viewModel. After the base class's initialization it writes
 * its own tag into the tvFlag text view. Destruction is logged after the base class's onDestroy
 * has run. It adds no other behaviour.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentMainRelayBinding;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingFragment;

public class RelayFragment extends LibBindingFragment<MainFragmentMainRelayBinding, DoorBellViewModel> {

    private static final String TAG = "RelayFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_main_relay;
    }

    /**
     * @return : com.ixretro.abegal.main.BR.viewModel
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base initialization runs first, before the tvFlag text is set.
        super.initData(savedInstanceState);
        binding.tvFlag.setText(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ABLogUtil.LOGI(TAG, "onDestroy      ", false);
    }
}
