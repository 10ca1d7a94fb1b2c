/*
 * Hands out fresh Date and Calendar instances set to the current time.
 */
package net.sylano.mindful.time;

import java.util.Calendar;
import java.util.Date;

public class Clock {
    public Date newDate() {
        return new Date();
    }

    public Calendar newCalendar() {
        return Calendar.getInstance();
    }
}
