package net.sylano.mindful.time;

import java.util.Calendar;
import java.util.Date;

/** A Clock stopped at a given time, for the code's own Clock fields. */
public class FixedClock extends Clock {
    private final Calendar mAt;

    public FixedClock(int year, int month, int day, int hour, int minute) {
        mAt = Calendar.getInstance();
        mAt.clear();
        mAt.set(year, month, day, hour, minute);
    }

    @Override
    public Date newDate() {
        return mAt.getTime();
    }

    @Override
    public Calendar newCalendar() {
        return (Calendar) mAt.clone();
    }
}
