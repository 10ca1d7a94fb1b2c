package net.sylano.mindful.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Calendar;

import net.sylano.mindful.time.Clock;

/**
 * A time of day picked in a dialog and stored as a long of epoch milliseconds, as
 * {@link ApplicationSettings} reads it with getLong and keeps only its hour and minute.
 */
public class TimePreference extends DialogPreference {
    TimePicker mPicker;

    Clock mClock = new Clock();

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        // An unset time starts the picker at the current time.
        Calendar time = mClock.newCalendar();
        time.setTimeInMillis(getPersistedLong(time.getTimeInMillis()));
        mPicker = new TimePicker(getContext());
        mPicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        mPicker.setCurrentMinute(time.get(Calendar.MINUTE));
        return mPicker;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            Calendar time = mClock.newCalendar();
            time.set(Calendar.HOUR_OF_DAY, mPicker.getCurrentHour());
            time.set(Calendar.MINUTE, mPicker.getCurrentMinute());
            persistLong(time.getTimeInMillis());
        }
    }
}
