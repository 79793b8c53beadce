/*
 * Shows real dialog fragments in a Robolectric AppCompatActivity and checks what their result
 * listeners receive, that none survive a recreated activity, and that the calendar fills its
 * wheels when their items are ready before its view. Each test starts from the activity built in
 * setUp and polls through waitForText, which idles the main looper until the text shows in the
 * dialog's window, because lists and wheel items are made on worker threads. find walks the view
 * tree depth first, and the listener lambdas store their arrays in the shared result field.
 */
package com.ixretro.core.widget;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABShareDeviceDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.wheel.ABOptionsView;
import com.ixretro.core.widget.wheel.ABWheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The pickers' results: what a chosen country and a chosen day hand back to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetResultTest {

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * The last array a result listener was given; null until one fires, and new for each test
     * because JUnit makes a new instance per test method.
     */
    private Object[] result;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show dialogs at once.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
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
        // Year, month, day, begin time, end time, then the days that have records: 10 May is the
        // given day and 12 May the other day with records.
        dialog.show(activity.getSupportFragmentManager(), "calendar", "2024", "05", "10", "08:00", "18:30",
                Arrays.asList("2024-05-10", "2024-05-12"));
        // Picking 12 May and then submitting should hand back the picked day with the time range
        // unchanged.
        waitForText(dialog, "12").performClick();
        waitForText(dialog, activity.getString(R.string.widget_calendar_submit)).performClick();
        assertArrayEquals(new Object[]{"2024", "05", "12", "08:00", "18:30"}, result);
    }

    @Test
    public void aLoadingDialogOrAPromptDoesNotOutliveARecreatedScreen() {
        new ABLoadingDialog(false).show(activity.getSupportFragmentManager(), "loading");
        new ABFenceDialog("Log out?", "Sure?").show(activity.getSupportFragmentManager(), "fence");
        ABTipsDialog.builder().setMessage("Retry?").build(0, 0, 0).show(activity.getSupportFragmentManager(), "tips");
        new ABShareDeviceDialog(ABShareDeviceDialog.TYPE_ACCEPT_SHARE, null, "Ann", "Porch").show(activity.getSupportFragmentManager(), "share");
        // Idling lets the four show transactions commit, so the fragments exist before the
        // activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        // Idles again so the restored fragments finish whatever they do on the recreated activity
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // no one holds the restored loading dialog to close it, and the prompts lost their texts and callbacks
        assertEquals(Arrays.asList(), controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(DialogFragment.class::isInstance).collect(Collectors.toList()));
    }

    @Test
    public void theCalendarFillsItsWheelsWhenTheirItemsAreReadyBeforeItsView() throws Exception {
        ABCalendarDialog dialog = new ABCalendarDialog();
        dialog.show(activity.getSupportFragmentManager(), "calendar", "2024", "05", "10", "08:00", "18:30",
                Arrays.asList("2024-05-10", "2024-05-12"));
        // Sleeping on the test thread gives the worker threads time before the main looper creates
        // the view.
        Thread.sleep(500); // the days and the wheels' items are made on worker threads meanwhile
        // Waits until the view exists and the begin-time wheel has items, so the sizes below are
        // read after filling.
        idleUntil(() -> dialog.getView() != null && !((ABWheelView<?>) dialog.requireView().findViewById(R.id.wv_time_begin)).getData().isEmpty());
        View view = dialog.requireView();
        // Expected item counts for the dates and times given in show above.
        assertEquals(48, ((ABWheelView<?>) view.findViewById(R.id.wv_time_begin)).getData().size());
        assertEquals(49, ((ABWheelView<?>) view.findViewById(R.id.wv_time_end)).getData().size());
        assertEquals(10, ((ABOptionsView) view.findViewById(R.id.wv_year_month)).getOptionsWv1().getData().size());
    }

    private static View waitForText(DialogFragment dialog, String text) {
        // A 30-second wall-clock deadline; each pass idles the main looper so results posted from
        // worker threads are delivered.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getDialog is null until the fragment has made its dialog, so it is checked before
            // searching the decor view.
            View found = dialog.getDialog() == null ? null : find(dialog.getDialog().getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        // Always fails at this point, with the missing text in the message; the return after it is
        // never reached.
        assertNotNull(text + " not shown", null);
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches as well as plain
        // strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // A view that is neither the match nor a group ends the branch; children are searched in
        // order and the first match wins.
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
