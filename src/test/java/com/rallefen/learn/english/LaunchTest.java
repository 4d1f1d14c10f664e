/*
 * Launches each MAIN/LAUNCHER activity found by querying the package manager for the app's own
 * package, then checks what each one does. The Dashboard must show seven cards, and any other
 * launcher is treated as the dictionary splash, which must start HomeActivity after a second of
 * looper time and then finish. Two smaller tests check that Zoom sets its image and that
 * MainActivityTest routes its action bar to its toolbar. texts and views walk the view tree depth
 * first and collect into the list they are given.
 */
package com.rallefen.learn.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.learn.english.Dictionary.Activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: every MAIN/LAUNCHER activity of the manifest, printing the texts
 * that its screen shows. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchersStartTheirScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Each activity gets a copy of the launcher intent made explicit for its class, as a
            // home screen would send it.
            Intent intent = new Intent(launcher).setClassName(context, info.activityInfo.name);
            // asSubclass throws ClassCastException if a launcher entry names a class that is not
            // an Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            System.out.println("== " + info.activityInfo.name);
            for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<String>())) {
                System.out.println("   " + text);
            }
            started.add(info.activityInfo.name);
            if (activity instanceof Dashboard) {
                // Every CardView anywhere in the window counts, nested ones included.
                assertEquals(7, views(activity.getWindow().getDecorView(), CardView.class, new ArrayList<View>()).size());
            } else {
                // The dictionary's splash opens HomeActivity after its second.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(new ComponentName(context, HomeActivity.class),
                        shadowOf(activity).getNextStartedActivity().getComponent());
                assertTrue(activity.isFinishing());
            }
        }
        // Exactly two launchers are expected: the Dashboard and the splash.
        assertEquals(2, started.size());
        assertTrue(started.contains(Dashboard.class.getName()));
    }

    @Test
    public void zoomShowsItsImage() {
        Zoom zoom = Robolectric.buildActivity(Zoom.class).setup().get();
        assertTrue(((ImageView) zoom.findViewById(R.id.abc)).getDrawable() != null);
    }

    @Test
    public void mainActivityTestUsesItsToolbarAsActionBar() {
        MainActivityTest activity = Robolectric.buildActivity(MainActivityTest.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title reaches the toolbar only if the activity made it the support action bar.
        activity.getSupportActionBar().setTitle("Toolbar");
        assertEquals("Toolbar", toolbar.getTitle().toString());
    }

    /**
     * Only the view's own visibility is checked, so text inside a hidden parent is still
     * collected; empty texts are dropped, and buttons count because they are TextViews.
     */
    static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * isInstance also matches subclasses of type, and the root itself is included when it matches.
     */
    static List<View> views(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }
}
