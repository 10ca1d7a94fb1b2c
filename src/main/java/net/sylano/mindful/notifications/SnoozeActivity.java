/*
 * Screen that snoozes reminders. On creation it injects its theme helper and views, cancels the
 * notifications the app has shown, and opens a SnoozeDialog with itself as the listener. The
 * activity finishes once the dialog reports a choice. The background bitmap is applied in
 * onResume, so it is set again each time the screen returns to the front.
 */
package net.sylano.mindful.notifications;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.ui.ThemeHelper;
import net.sylano.mindful.ui.customview.BackgroundView;

public class SnoozeActivity extends Activity implements SnoozeDialog.OnSnoozeAction {
    @InjectView(R.id.background) BackgroundView mBackground;
    @Inject ThemeHelper mThemeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snooze);

        ((MindfulMinutesApp) getApplication()).inject(this);
        // ButterKnife searches the inflated layout, so setContentView must come first.
        ButterKnife.inject(this);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

        SnoozeDialog dialog = new SnoozeDialog(this, this);
        dialog.setTitle(getResources().getString(R.string.title_activity_snooze));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Bitmap background = mThemeHelper.getBitmap(this);
        mBackground.setBackground(background);
    }

    @Override
    public void actionChosen() {
        finish();
    }
}
