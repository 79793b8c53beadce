/*
 * Subclass of the Material NavigationView that adds no behaviour; its three constructors only
 * forward to the matching superclass constructors for code and XML creation.
 */
package com.ixretro.abegal.main.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerView extends NavigationView {


    public NavigationDrawerView(Context context) {
        super(context);
    }

    public NavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
