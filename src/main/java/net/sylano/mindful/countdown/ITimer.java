package net.sylano.mindful.countdown;

/**
 * Simple Interface that can be used with a timer class
 */
public interface ITimer {

    /**
     * Start the countdown
     */
    void startTimer();

    /**
     * Stop/pause the countdown
     */
    void stopTimer();

    /**
     * resume the countdown after stopping it
     */
    void resumeTimer();

    /**
     * Reset the countdown
     */
    void resetTimer();

    /**
     * pause the countdown
     */
    void pauseTimer();

    /**
     * Called when the remaining time changes
     *
     * @param milliSecondsRemaining The time that is left;
     */
    void timeUpdated(long milliSecondsRemaining);

    /**
     * Called when the time has run out
     */
    void onTimeFinished();
}
