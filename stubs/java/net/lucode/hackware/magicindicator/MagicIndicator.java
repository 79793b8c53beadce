/*
 * Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator), which Maven Central does not
 * serve: the indicator container of the layouts; the app gives it no navigator, so it shows nothing
 * of its own.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
