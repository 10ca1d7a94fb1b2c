/*
 * Checks the rating prompt that MainActivity shows on launch, which depends on a launch count and
 * a "dontshowagain" flag kept in the "apprater" SharedPreferences. Each test stores a count,
 * starts MainActivity through Robolectric, takes the prompt as the latest dialog and clicks one of
 * its buttons. The tests cover when the prompt first appears, the Later and Never choices, and
 * Rate with and without an activity that can open the store.
 */
package net.sylano.mindful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import net.sylano.mindful.countdown.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences rater = app.getSharedPreferences("apprater", 0);

    /**
     * The count is stored before the activity is built, so the launch under test reads it and adds
     * itself: a stored 6 reads back as 7 afterwards.
     */
    private MainActivity launchAfter(long launches) {
        rater.edit().putLong("launch_count", launches).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Common button check: the button must be visible and carry the given label, and clicking it
     * must close the dialog.
     */
    private static void click(CustomDialog dialog, int button, String label) {
        View view = dialog.findViewById(button);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(label, ((android.widget.Button) view).getText().toString());
        view.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promptFromTheSeventhLaunchAndLaterOnlyCloses() {
        // Five stored launches give no dialog at all, so the latest dialog is null; six stored,
        // the seventh launch, shows the prompt.
        launchAfter(5);
        assertNull(ShadowDialog.getLatestDialog());

        launchAfter(6);
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Rate Mindful Minutes", prompt.txtTitle.getText().toString());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dialog_negative_secondary).getVisibility());
        click(prompt, R.id.dialog_neutral_secondary, "Later");
        assertFalse(rater.getBoolean("dontshowagain", false));
        assertEquals(7, rater.getLong("launch_count", 0));
    }

    @Test
    public void neverStopsLaterPrompts() {
        launchAfter(6);
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        click(prompt, R.id.dialog_negative_secondary, "Never");

        // After Never, a launch past the threshold opens no new dialog: the latest dialog is still
        // the one clicked before.
        launchAfter(9);
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void rateStoresNeverAgainAndOpensTheStore() {
        MainActivity main = launchAfter(6);
        click((CustomDialog) ShadowDialog.getLatestDialog(), R.id.dialog_positive_primary, "Rate");

        assertTrue(rater.getBoolean("dontshowagain", false));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=net.sylano.mindful", store.getDataString());
    }

    @Test
    public void rateWithNoStoreToastsAndStillStopsPrompts() {
        // Makes Robolectric check started intents against known activities, so nothing can handle
        // the store intent, starting it fails and the toast is shown instead.
        shadowOf(app).checkActivities(true);
        launchAfter(6);
        click((CustomDialog) ShadowDialog.getLatestDialog(), R.id.dialog_positive_primary, "Rate");

        assertEquals("Unable to open market", ShadowToast.getTextOfLatestToast());
        assertTrue(rater.getBoolean("dontshowagain", false));
    }
}
