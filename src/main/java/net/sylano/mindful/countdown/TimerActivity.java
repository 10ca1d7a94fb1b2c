package net.sylano.mindful.countdown;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;

import com.flurry.android.FlurryAgent;

import javax.inject.Inject;

import net.sylano.mindful.Config;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Main class for the app to extend, provides timer functionality
 *
 */
public abstract class TimerActivity extends ActionBarActivity implements
		ITimer {
	/**
	 * Hold a reference to the timer object for control purposes.
	 */
	private CountDownTimer mTimer;

	/**
	 * Number of seconds to count down from. Default is 10 minutes
	 */
	protected int mTotalSeconds = 60 * 10;

	/**
	 * Total milliseconds to count down for
	 * Construct from {@link #mTotalSeconds}
	 */
	private long mTotalMilliSeconds = mTotalSeconds * 1000;

	/**
	 * Tracks the current amount of milliseconds left for this count down, initially zero
	 */
	private long mCurrentMilliSecondsLeft = 0;

	/**
	 * Flag to determine if there is a timer currently running
	 */
	protected boolean mRunning = false;
	
	@Inject
	ApplicationSettings mAppSettings;

	/**
	 * Gets the {@link CountDownTimer} for this session
	 *
	 * @return	timer
	 */
	public CountDownTimer getTimer() {
		return mTimer;
	}

	/**
	 * <p>
	 * Starts session for flurry
	 * </p>
	 */
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, Config.FLURRY_API_KEY);
	}

	/**
	 * <p>
	 * stops session for flurry
	 * </p>
	 */
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Injection must happen here because onResume reads mAppSettings.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((MindfulMinutesApp) getApplication()).inject(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// If a timer has not been started, construct a new timer
		mTotalSeconds = mAppSettings.getMindfulDuration() * 60;
		// Recomputed on every resume so a changed duration setting applies. For example, a 10
		// minute setting gives 600 seconds and 600000 ms.
		mTotalMilliSeconds = mTotalSeconds * 1000;
		// A running or paused session keeps the timer built from the old total. Only an idle
		// activity is rebuilt and redisplayed with the new duration.
		if (!mRunning) {
			resetTimer();
			timeUpdated(mTotalMilliSeconds);
		}
	}

	/**
	 * Sets and resets (if needed) the count down timer for this session
	 *
	 * @param	millis	milliseconds to have on the counter
	 */
	private void setupTimer(long millis) {
		// Ticks arrive about once per 1000 ms. The first tick is what records the time left for a
		// later resume.
		mTimer = new CountDownTimer(millis, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				mCurrentMilliSecondsLeft = millisUntilFinished;   //Kept so a paused timer can be resumed from here
				timeUpdated(mCurrentMilliSecondsLeft);
			}

			@Override
			public void onFinish() {
				// Zero is reported before onTimeFinished, then resetTimer rebuilds an unstarted
				// timer for the full total and clears mRunning.
				mCurrentMilliSecondsLeft = 0;
				timeUpdated(mCurrentMilliSecondsLeft);
				onTimeFinished();
				resetTimer();
			}
		};
		
	}

	/**
	 * Starts this timer
	 */
	public void startTimer() {
		mTimer.start();
		mRunning = true;
	}

	/**
	 * Stops current timer
	 */
	public void stopTimer() {
		mTimer.cancel();
		resetTimer();
	}

	/**
	 * Gets the timer running state
	 *
	 * @return	true/false
	 */
	public boolean isMindfulnessRunning() {
		return mRunning;
	}

	/**
	 * Pauses timer
	 */
	public void pauseTimer() {
		// Cancelling keeps mRunning true and the last tick value, so onResume does not reset a
		// paused session.
		mTimer.cancel();
	}

	/**
	 * Resumes paused timer
	 */
	public void resumeTimer() {
		// Does nothing if no tick was recorded or resetTimer cleared the value to 0.
		if (mCurrentMilliSecondsLeft > 0) {
			setupTimer(mCurrentMilliSecondsLeft);
			startTimer();
		}
	}

	/**
	 * Resets timer
	 */
	public void resetTimer() {
		// Builds but does not start a timer, and zeroes the time left so resumeTimer becomes a
		// no-op.
		setupTimer(mTotalMilliSeconds);
		mCurrentMilliSecondsLeft = 0;
		mRunning = false;
	}
}
