/*
 * Shows a static privacy policy layout with a back icon; no data is loaded or read from the
 * intent.
 */
package com.ixretro.abegal.login.ui.privacy_policy;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.login.R;

/**
 * 隐私政策
 */
@Route(path = "/login/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_privacy_policy);
        // Finishing returns to whichever screen started this one.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
