/*
 * Dialog that postpones reminders either by one hour or until a clock time chosen for today, and
 * passes the resulting Calendar to AlertManager.addSnooze. The constructor inflates the layout,
 * injects mAlertManager, keeps the listener and wires both buttons to a single click handler. The
 * dialog is dismissed and actionChosen is called only after a snooze has been stored. A custom
 * time earlier than now is refused with a toast, and the dialog stays open.
 */
package net.sylano.mindful.notifications;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

import javax.inject.Inject;

import net.sylano.mindful.R;
import net.sylano.mindful.app.MindfulMinutesApp;
import net.sylano.mindful.time.Clock;

public class SnoozeDialog extends Dialog {
    @Inject AlertManager mAlertManager;

    Clock mClock = new Clock();

    Button mSetCustom;
    Button mSetOneHour;
    TimePicker mTimePicker;

    OnSnoozeAction mListener;

    public interface OnSnoozeAction {
        public void actionChosen();
    }

    public SnoozeDialog(Context context, OnSnoozeAction listener) {
        super(context, R.style.app_theme_custom_dialog);
        setContentView(R.layout.dialog_snooze_time);

        ((MindfulMinutesApp) getContext()
                .getApplicationContext())
                .inject(this);

        mListener = listener;

        // findViewById works only after setContentView, and setListeners needs the bound buttons,
        // so this order matters.
        bindViews();
        setListeners();
    }

    private void bindViews() {
        this.mSetOneHour = (Button) findViewById(R.id.one_hour);
        this.mSetCustom  = (Button) findViewById(R.id.set_time);
        this.mTimePicker = (TimePicker) findViewById(R.id.snooze_time);
    }

    private void setListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.one_hour:
                        addOneHourSnooze();
                        break;
                    case R.id.set_time:
                        // Returning here skips dismiss and the listener call, which leaves the
                        // dialog open so a new time can be picked.
                        if (!addCustomSnooze())
                            return;
                        break;
                }

                dismiss();
                mListener.actionChosen();
            }
        };

        mSetCustom.setOnClickListener(listener);
        mSetOneHour.setOnClickListener(listener);
    }

    private boolean addCustomSnooze() {
        boolean added = false;

        int hour = mTimePicker.getCurrentHour();
        int minute = mTimePicker.getCurrentMinute();
        Calendar now = mClock.newCalendar();
        Calendar then = mClock.newCalendar();

        // Only hour and minute are changed, so the date stays that of the new calendar. For
        // example, 07:30 picked at 09:00 is refused rather than moved to the next day.
        then.set(Calendar.HOUR_OF_DAY, hour);
        then.set(Calendar.MINUTE, minute);

        if (then.getTime().before(now.getTime())) {
            Toast.makeText(getContext(), "...that's in the past dude", Toast.LENGTH_SHORT).show();
        } else {
            mAlertManager.addSnooze(then);
            added = true;
        }

        return added;
    }

    private void addOneHourSnooze() {
        Toast.makeText(getContext(), "Snoozing for 1 hour..", Toast.LENGTH_SHORT).show();

        Calendar futureDate = mClock.newCalendar();
        // Calendar.HOUR adds one hour and rolls the date over, so 23:30 becomes 00:30 on the
        // following day.
        futureDate.add(Calendar.HOUR, 1);
        mAlertManager.addSnooze(futureDate);
    }

    @Override
    public void onBackPressed() {
        // Pressing back counts as the one-hour choice, so a snooze is stored and the listener runs
        // before the dialog closes.
        addOneHourSnooze();
        mListener.actionChosen();
        super.onBackPressed();
    }
}
