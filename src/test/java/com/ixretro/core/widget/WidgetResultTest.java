package com.ixretro.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.Utils;
import com.ixretro.core.widget.citydialog.ABCountryCodeDialog;
import com.ixretro.core.widget.dialog.ABCalendarDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The pickers' results: what a chosen country and a chosen day hand back to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetResultTest {

    private AppCompatActivity activity;
    private Object[] result;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void choosingACountryGivesItsIsoCodeAndDiallingCode() {
        ABCountryCodeDialog dialog = new ABCountryCodeDialog();
        dialog.setOnResultListener(objects -> result = objects);
        dialog.show(activity.getSupportFragmentManager(), "country");
        // the list comes from the asset on a worker thread
        View name = waitForText(dialog, "Afghanistan");
        ((View) name.getParent()).performClick();
        assertArrayEquals(new Object[]{"AF", "+93"}, result);
    }

    @Test
    public void choosingADayWithRecordsGivesThatDayAndTheTimeRange() {
        ABCalendarDialog dialog = new ABCalendarDialog();
        dialog.setOnResultListener(objects -> result = objects);
        dialog.show(activity.getSupportFragmentManager(), "calendar", "2024", "05", "10", "08:00", "18:30",
                Arrays.asList("2024-05-10", "2024-05-12"));
        waitForText(dialog, "12").performClick();
        waitForText(dialog, activity.getString(R.string.widget_calendar_submit)).performClick();
        assertArrayEquals(new Object[]{"2024", "05", "12", "08:00", "18:30"}, result);
    }

    private static View waitForText(DialogFragment dialog, String text) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View found = dialog.getDialog() == null ? null : find(dialog.getDialog().getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        assertNotNull(text + " not shown", null);
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
