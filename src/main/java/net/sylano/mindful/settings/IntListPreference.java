package net.sylano.mindful.settings;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A list whose chosen value is stored as an int, as {@link ApplicationSettings} reads it with
 * getInt.
 */
public class IntListPreference extends ListPreference {

    public IntListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean persistString(String value) {
        return persistInt(Integer.parseInt(value));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        return String.valueOf(getPersistedInt(-1));
    }
}
