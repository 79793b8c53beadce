/*
 * Holds no state of its own; its constructor only passes the Application to LibViewModel.
 */
package com.ixretro.abegal.main.ui.ai.viewmodle;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ixretro.common.core.LibViewModel;

public class AIPersonViewModel extends LibViewModel {
    public AIPersonViewModel(@NonNull Application application) {
        super(application);
    }

}
