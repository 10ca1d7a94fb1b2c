/*
 * Counts app launches in private shared preferences and, once the count reaches a threshold, shows
 * a rating dialog built on CustomDialog. appLaunched reads and increments the count and passes its
 * open preferences editor to showRateDialog. It then commits after show() returns. The dialog's
 * Rate and Never handlers later write the opt-out flag through that same editor, and until one of
 * them is pressed every launch from the seventh onward prompts again.
 */
package net.sylano.mindful;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class AppRater {
    private final static String APP_PNAME = "net.sylano.mindful";

    /**
     * Threshold on the launch count: a stored 6 becomes 7 on the next launch, and 7 >= 7 shows the
     * dialog.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 7;

    public final static String APP_TITLE = "Mindful Minutes";

    public static void appLaunched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // Computed before the opt-out check but stored only if the user has not opted out, so the
        // count stops growing once Rate or Never was chosen.
        long launch_count = prefs.getLong("launch_count", 0) + 1;

        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        editor.putLong("launch_count", launch_count);

        // Prompt once the app has been launched enough times
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor);
        }

        // show() does not wait for an answer, so this commit stores the new count at once; the
        // button handlers commit again later with the same editor.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final CustomDialog dialog = new CustomDialog(mContext);
        dialog.setTitle("Rate Mindful Minutes");
        dialog.setMessage("If you enjoy using Mindful Minutes, please take 2 minutes to rate it. Thanks for your support!");
        dialog.setPositiveButton("Rate", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + APP_PNAME));
                try {
                    if (editor != null) {
                        // Set before the activity is started, so the prompt stops even when
                        // opening the store fails and only the toast appears.
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(mContext, "Unable to open market", Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
        // Later has no listener and only dismisses, leaving the flag unset so the next launch
        // prompts again.
        dialog.setNeutralButton("Later", null, false);
        dialog.setNegativeButton("Never", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
            }
        }, false);

        dialog.show();
    }
}
