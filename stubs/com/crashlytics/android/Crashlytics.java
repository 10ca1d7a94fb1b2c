package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the Crashlytics crash-reporting SDK, which no registry serves. It holds only the
 * call the app makes and reports nothing.
 */
public final class Crashlytics {
    private Crashlytics() {
    }

    public static void start(Context context) {
    }
}
