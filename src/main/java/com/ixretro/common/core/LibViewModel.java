/*
 * AndroidViewModel base with two LiveData channels that pages observe. Both are exposed as
 * MutableLiveData, so subclasses and pages alike can post to them. Nothing is posted here, and an
 * observer that subscribes late still receives the last value.
 */
package com.ixretro.common.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel 基类：success 通知页面操作完成，exception 通知请求失败
 */
public class LibViewModel extends AndroidViewModel {

    private final MutableLiveData<Integer> mSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> mException = new MutableLiveData<>();

    public LibViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Integer> getSuccess() {
        return mSuccess;
    }

    public MutableLiveData<String> getException() {
        return mException;
    }
}
