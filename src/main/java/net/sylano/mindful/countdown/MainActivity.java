/*
 * Runs the main countdown screen. onCreate injects services and views, sets up the toolbar menu
 * and reschedules alarms, and onResume reapplies the theme and sets the progress range. The start
 * button switches between startMindfulness and stopMindfulness based on the inherited mRunning
 * flag. Timer callbacks arrive in timeUpdated, which redraws the minutes:seconds text and the
 * progress bar, and in onTimeFinished, which opens TimeUpActivity and closes this screen. Both
 * injections in onCreate must finish before any method that reads these fields.
 */
package net.sylano.mindful.countdown;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.sylano.mindful.AppRater;
import net.sylano.mindful.Config;
import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.badges.MyBadgesActivity;
import net.sylano.mindful.notifications.AlertManager;
import net.sylano.mindful.quotes.QuoteHelper;
import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.settings.PrefsActivity;
import net.sylano.mindful.time.Clock;
import net.sylano.mindful.ui.ThemeHelper;
import net.sylano.mindful.ui.customview.BackgroundView;

public class MainActivity extends TimerActivity {

    @InjectView(R.id.streak)
    TextView mStreak;
    @InjectView(R.id.btn_start_timer)
    Button mStart;
    @InjectView(R.id.txt_quote)
    TextView mQuote;
    @InjectView(R.id.progress_time_done)
    ProgressBar mProgressBar;
    @InjectView(R.id.text_time_left)
    TextView mTimeLeft;
    @InjectView(R.id.background)
    BackgroundView mBackground;
    @InjectView(R.id.my_awesome_toolbar)
    Toolbar mToolbar;


    @Inject
    ThemeHelper mThemeHelper;
    @Inject
    AlertManager mAlertManager;
    @Inject
    SessionHelper mSessionHelper;
    @Inject
    BadgeSettings mBadgeSettings;

    /**
     * Supplies the calendar passed to QuoteHelper when choosing the quote shown.
     */
    Clock mClock = new Clock();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.start(this);
        setContentView(R.layout.activity_main);
        ((MindfulMinutesApp) getApplication()).inject(this);
        // Views are bound after setContentView so they can be found, and before
        // setTranslucentNavBar and customiseViews, which read mToolbar, mStart, mStreak and the
        // text views.
        ButterKnife.inject(this);

        // The translucent flags need API 19; on older versions no view is shifted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentNavBar(true);
        }

        mToolbar.inflateMenu(R.menu.main);
        mToolbar.setOnMenuItemClickListener( new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_settings:
                        Intent myIntent= new Intent(MainActivity.this, PrefsActivity.class);
                        MainActivity.this.startActivity(myIntent);
                        break;
                    case R.id.action_my_badges:
                        myIntent= new Intent(MainActivity.this, MyBadgesActivity.class);
                        MainActivity.this.startActivity(myIntent);
                        break;
                    case R.id.action_already_done:
                        mSessionHelper.addSessionDone(MainActivity.this);
                        // The entry is hidden once the session is recorded, so it cannot be tapped
                        // again from this menu.
                        item.setVisible(false);
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.marked_as_done), Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
                return false;
            }
        });

        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        AppRater.appLaunched(this);

        customiseViews();
        mAlertManager.removeAlarms();
        mAlertManager.addAlarms();
        mAppSettings.setLaunched();

    }

    @TargetApi(19)
    private void setTranslucentNavBar(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        else {
            winParams.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        win.setAttributes(winParams);

        // getIdentifier returns 0 when the dimension is absent, which leaves the offset at 0.
        int navigationBarHeight = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        int statusBarHeight = 0;
        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Moves the toolbar down by the status bar height so it sits below the see-through status
        // bar; for example, a 24 px status bar moves it 24 px down.
        mToolbar.setTranslationY(statusBarHeight);

        // The bottom views move up by the navigation bar height so the translucent navigation bar
        // does not cover them.
        mStart.setTranslationY(- navigationBarHeight);
        mStreak.setTranslationY(- navigationBarHeight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Theme bitmap and button tint are reapplied on every resume, so a theme change made while
        // this screen was hidden shows on return.
        Bitmap background = mThemeHelper.getBitmap(this);
        mBackground.setBackground(background);
        mThemeHelper.setTint(new WeakReference<View>(mStart));
        // The progress bar's maximum is set in seconds, the same unit timeUpdated uses for
        // progress.
        setValues();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops a running countdown when the screen is left with back.
        if (mRunning) {
            stopMindfulness();
        }
    }

    private void customiseViews(){
        Typeface font = Typeface.createFromAsset(getAssets(),Config.FONT);

        // The time text uses a monospace font so the digits keep a fixed width as they count down.
        Typeface monospaceFont = Typeface.createFromAsset(getAssets(),Config.FONT_MONOSPACE);
        mTimeLeft.setTypeface(monospaceFont);

        mStreak.setTypeface(font);
        mQuote.setTypeface(font);

        int run =mBadgeSettings.getConsecutiveDays();
        // The streak appears only for two or more consecutive days; otherwise the view keeps the
        // visibility set in the layout.
        if(run > 1) {
            String streak = String.format(getResources().getString(R.string.streak), run);
            mStreak.setText(streak);
            mStreak.setVisibility(View.VISIBLE);
        }

        QuoteHelper quoteHelper = new QuoteHelper(this);

        // The quote is picked using a fresh calendar from mClock.
        mQuote.setText(quoteHelper.getQuote(mClock.newCalendar()));

    }

    private void setValues() {
        mProgressBar.setMax(mTotalSeconds);
    }

    @OnClick(R.id.btn_start_timer)
    void startClicked(Button startButton)
    {
        String start = getResources().getString(R.string.start);
        String stop = getResources().getString(R.string.stop);
        // The label always shows the action the next tap will take: "stop" while running, "start"
        // otherwise.
        if (!mRunning) {
            mStart.setText(stop);
            startMindfulness();
        } else {
            mStart.setText(start);
            stopMindfulness();
        }
    }

    private void startMindfulness() {
        startTimer();
        // Progress restarts at 0 so the bar does not carry over from an earlier run.
        mProgressBar.setProgress(0);
        // startClicked and onBackPressed read this flag to decide whether a tap or a back press
        // stops the countdown.
        mRunning = true;

        // Log flurry event
        FlurryAgent.logEvent("Minfulness_Started", true);
    }

    private void stopMindfulness() {
        stopTimer();
        mRunning = false;
        // set the timer back to the default
        timeUpdated(mTotalSeconds * 1000);

        // Log Flurry event
        FlurryAgent.endTimedEvent("Minfulness_Started");
        // A cancel ends the timed start event and logs its own event, while onTimeFinished ends it
        // with a completion event.
        FlurryAgent.logEvent("Mindfulness_Cancelled");
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void timeUpdated(long milliSecondsRemaining) {
        // Example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
        mTimeLeft.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSecondsRemaining), TimeUnit.MILLISECONDS.toSeconds(milliSecondsRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecondsRemaining))));
        // Progress counts elapsed whole seconds: with mTotalSeconds at 300 and 125000 ms left,
        // progress is 300 − 125 = 175. When stopMindfulness passes mTotalSeconds * 1000, the
        // result is 0.
        int s = (mTotalSeconds) - (int) (milliSecondsRemaining / 1000);
        mProgressBar.setProgress(s);
    }

    @Override
    public void onTimeFinished() {
        // Log Flurry event
        FlurryAgent.endTimedEvent("Minfulness_Started");
        FlurryAgent.logEvent("Mindfulness_Completed");

        Intent intent = new Intent(this, TimeUpActivity.class);
        startActivity(intent);
        // finish removes this screen, so pressing back from TimeUpActivity does not return to the
        // finished countdown.
        finish();
    }
}
