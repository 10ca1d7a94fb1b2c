/*
 * Hosts the settings screen: on creation it puts a new SettingsFragment in the place of the
 * window's content view.
 */
package net.sylano.mindful.settings;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the {@link SettingsFragment}.
 */
public class PrefsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }
}
