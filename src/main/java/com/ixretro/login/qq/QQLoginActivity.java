/*
 * Activity whose only behaviour is to inflate the activity_qqlogin layout when created, with
 * nothing wired to its views.
 */
package com.ixretro.login.qq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretro.login.R;

public class QQLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqlogin);
    }
}
