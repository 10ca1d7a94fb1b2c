/*
 * Shows the end-of-countdown screen and raises an alarm until the user leaves it. The window wakes
 * the device and appears over the lock screen. Gaining focus calls startAlarm, which plays a
 * ringtone after one second at a raised volume and starts a thread that vibrates every five
 * seconds; both are controlled by the shared volatile dismissed flag. stopAlarm sets that flag,
 * silences both and restores the saved volume. It runs when the dismiss button is tapped, which
 * also records a finished session, and whenever focus is lost, which closes the screen.
 */
package net.sylano.mindful.countdown;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import net.sylano.mindful.Config;
import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.ui.ThemeHelper;
import net.sylano.mindful.ui.customview.BackgroundView;

/**
 * An activity to display when a countdown has reached its end
 */

public class TimeUpActivity extends Activity {

    @Inject
    ThemeHelper mThemeHelper;
    @Inject
    SessionHelper mSessionHelper;

    @InjectView(R.id.btn_dismiss)
    Button mResumeReality;
    @InjectView(R.id.txt_mindful_minutes_over_title)
    TextView mTitle;
    @InjectView(R.id.background)
    BackgroundView mBackground;

    private Vibrator mVibrator;
    /**
     * Vibrator patterns alternate wait and vibrate times in ms: wait 150, buzz 500, three times,
     * about 1.95 s per burst.
     */
    private long[] mVibratePattern = {150, 500, 150, 500, 150, 500};
    /**
     * Pause in ms between the starts of bursts; vibrate returns without waiting for the pattern to
     * finish.
     */
    private long mVibrateSleep = 5000;
    private Ringtone mRingtone;
    /**
     * Marked volatile because the vibration thread and the delayed Runnable read it while the UI
     * thread writes it.
     */
    private volatile boolean dismissed = false;

    /**
     * The stream that the hardware volume keys control on this screen, and the one controlVolume
     * raises and stopAlarm restores.
     */
    private int mControlStream = AudioManager.STREAM_RING;
    private int mPreviousVolume = 0;
    // true once mPreviousVolume holds the volume read before the alarm played
    private boolean mVolumeSaved = false;


    @Override
    protected void onStart() {
        super.onStart();
        // The analytics session is opened in onStart and closed in onStop.
        FlurryAgent.onStartSession(this, Config.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onAttachedToWindow() {
        // Turn on the screen when the window became visible
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(mControlStream);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_up);
        ((MindfulMinutesApp) getApplication()).inject(this);
        ButterKnife.inject(this);
        customiseViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            startAlarm();
        }
        else{
            // Losing focus stops the alarm and closes the screen without recording a session; only
            // the dismiss button records one.
            stopAlarm();
            finish();
        }
    }

    private void customiseViews(){
        Typeface font = Typeface.createFromAsset(getAssets(),Config.FONT);

        mTitle.setTypeface(font);

        Bitmap background = mThemeHelper.getBitmap(this);
        mBackground.setBackground(background);

        mThemeHelper.setTint(new WeakReference<View>(mResumeReality));

    }

    @OnClick(R.id.btn_dismiss)
    void ResumeReality(Button finishButton){
        // The alarm is stopped first so sound and vibration end before the session is saved and
        // the activity closes.
        stopAlarm();
        mSessionHelper.addSessionDone(this);
        this.finish();
    }

    private void startAlarm() {
        // get the default alarm uri
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        // use the device ringtone if we can't get an alarm uri
        if (notification == null) {
            // Falls back to the default ringtone when there is no default alarm sound.
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }

        mVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        mRingtone = RingtoneManager.getRingtone(getApplicationContext(), notification);

        dismissed = false;
        Handler handler = new Handler();
        // The 1000 ms delay means a dismissal within the first second skips playback, because the
        // Runnable checks dismissed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dismissed) {
                    controlVolume();
                    mRingtone.play();
                }
            }
        }, 1000);

        // The thread keeps its own reference, because stopAlarm clears mVibrator.
        final Vibrator vibrator = mVibrator;
        // The flag is checked only after each 5 s sleep, so the thread may live up to 5 s after a
        // dismissal, but it starts no new burst once it sees the flag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!dismissed) {
                    if (vibrator.hasVibrator()) {
                        // −1 plays the pattern once; the outer loop supplies the repetition.
                        vibrator.vibrate(mVibratePattern, -1);
                    }

                    try {
                        Thread.sleep(mVibrateSleep);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop carries on.
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    private void controlVolume() {
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Saved before any change so stopAlarm can put it back; mVolumeSaved marks the saved value
        // as valid.
        mPreviousVolume = audioManager.getStreamVolume(mControlStream);
        mVolumeSaved = true;
        // Example: a maximum of 7 gives 7 / 2 = 3 by integer division, then 3 * 2 − 3 / 2 = 6 − 1
        // = 5. A maximum of 15 gives 7, then 14 − 3 = 11.
        int maxVolume = (int) Math.ceil(audioManager.getStreamMaxVolume(mControlStream) / 2);
        maxVolume = maxVolume * 2 - (maxVolume / 2);
        // The volume is only raised, never lowered, so a louder user setting is kept.
        if (mPreviousVolume < maxVolume) {
                audioManager.setStreamVolume(
                        mControlStream,
                        maxVolume,
                        AudioManager.FLAG_PLAY_SOUND
                );
        }
    }

    private void stopAlarm() {
        dismissed = true;
        mVibrator.cancel();
        mVibrator = null;
        // stop is called only while the ringtone is actually playing.
        if (mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Restores the volume only when one was saved and it differs from the current level.
        // Clearing mVolumeSaved afterwards means a second call restores nothing.
        if (mVolumeSaved && mPreviousVolume != audioManager.getStreamVolume(mControlStream)) {
            audioManager.setStreamVolume(
                    mControlStream,
                    mPreviousVolume,
                    AudioManager.FLAG_PLAY_SOUND
            );
        }
        mVolumeSaved = false;
    }

}
