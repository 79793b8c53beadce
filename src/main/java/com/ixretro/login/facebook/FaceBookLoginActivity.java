/*
 * Empty activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.ixretro.login.facebook;

import androidx.appcompat.app.AppCompatActivity;

public class FaceBookLoginActivity extends AppCompatActivity {
}
