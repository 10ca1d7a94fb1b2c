/*
 * Opens MyBadgesActivity after storing some total minutes and checks that it awards the badges now
 * due, names them under a header whose wording follows their count, and lists every badge with
 * held ones at full opacity and the rest faded. A second open with nothing new leaves the header
 * hidden, and the home item finishes the activity.
 */
package net.sylano.mindful.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import net.sylano.mindful.data.Badges.Badge;
import net.sylano.mindful.settings.BadgeSettings;

@RunWith(RobolectricTestRunner.class)
public class MyBadgesActivityTest {

    @Test
    public void awardsDueBadgesNamesThemAndListsAllWithHeldOnesOpaque() {
        new BadgeSettings(RuntimeEnvironment.getApplication()).addTotalMinutes(2);

        MyBadgesActivity badges = Robolectric.buildActivity(MyBadgesActivity.class).setup().get();
        // Runs whatever the activity posted to the main thread, so the list's children exist
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("You earned 2 new badges!", badges.mNewBadgesTextHeader.getText().toString());
        assertEquals("\u2022 \u00a0First minute\n\u2022 \u00a0Two minutes", badges.mNewBadgesText.getText().toString().trim());
        assertEquals(View.VISIBLE, badges.mNewBadgesText.getVisibility());
        assertTrue(badges.mSettings.hasBadge(Badge.TWO_MINUTES));
        // All 17 badges are listed whether held or not; with two held, the child at position 1 is
        // drawn at alpha 1 and the one at position 2 at 0.3.
        assertEquals(17, badges.mList.getAdapter().getItemCount());
        assertEquals(1f, badges.mList.getChildAt(1).findViewById(net.sylano.mindful.R.id.badge_image).getAlpha(), 0);
        assertEquals(0.3f, badges.mList.getChildAt(2).findViewById(net.sylano.mindful.R.id.badge_name).getAlpha(), 0);

        badges.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(badges.isFinishing());
    }

    @Test
    public void oneNewBadgeHasItsOwnHeaderAndNoneLeavesItHidden() {
        new BadgeSettings(RuntimeEnvironment.getApplication()).addTotalMinutes(1);
        MyBadgesActivity badges = Robolectric.buildActivity(MyBadgesActivity.class).setup().get();
        assertEquals("You earned a new badge!", badges.mNewBadgesTextHeader.getText().toString());

        // The first open already awarded the one-minute badge, so this second open finds none new.
        badges = Robolectric.buildActivity(MyBadgesActivity.class).setup().get();
        assertEquals(View.GONE, badges.mNewBadgesTextHeader.getVisibility());
    }
}
