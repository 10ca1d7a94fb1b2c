/*
 * Supplies application-wide objects to the graph: the application as a qualified Context, platform
 * system services, and settings and helper objects built around the application. It is constructed
 * with the MindfulMinutesApp instance. Methods that take arguments receive them from the other
 * bindings here, so AlertManager is built from the AlarmManager and ApplicationSettings bindings.
 * Only the Context and LocationManager are @Singleton; the other methods run again on each
 * request.
 */
package net.sylano.mindful.app;

import android.app.AlarmManager;
import android.content.Context;
import android.location.LocationManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.sylano.mindful.badges.BadgeHelper;
import net.sylano.mindful.badges.MyBadgesActivity;
import net.sylano.mindful.countdown.MainActivity;
import net.sylano.mindful.countdown.TimeUpActivity;
import net.sylano.mindful.countdown.TimerActivity;
import net.sylano.mindful.notifications.AlertManager;
import net.sylano.mindful.notifications.BootReceiver;
import net.sylano.mindful.notifications.NotificationReceiver;
import net.sylano.mindful.notifications.SnoozeActivity;
import net.sylano.mindful.notifications.SnoozeDialog;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.settings.SettingsFragment;
import net.sylano.mindful.ui.ThemeHelper;

/**
 * complete=false lets this module depend on bindings it does not define; each class in injects may
 * be handed to the graph for member injection.
 */
@Module (
        complete = false,
        library = true,
        injects = {
                MainActivity.class,
                TimerActivity.class,
                TimeUpActivity.class,
                NotificationReceiver.class,
                MyBadgesActivity.class,
                SnoozeDialog.class,
                SettingsFragment.class,
                SnoozeActivity.class,
                BootReceiver.class
        }
)
public class AndroidModule {
    // The application passed in is the source of every Context and system service this module
    // provides.
    private final MindfulMinutesApp application;

    public AndroidModule(MindfulMinutesApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ForApplication
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    LocationManager provideLocationManager() {
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    ApplicationSettings provideApplicationSettings() {
        // A new ApplicationSettings on each request, since this method is not @Singleton.
        return new ApplicationSettings(application);
    }

    @Provides
    BadgeSettings provideBadgeSettings() {
        return new BadgeSettings(application);
    }

    @Provides
    AlarmManager provideAlarmManager() {
        return  (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides
    AlertManager provideAlertManager(AlarmManager mgr, ApplicationSettings stngs) {
        return new AlertManager(application, mgr, stngs);
    }

    @Provides
    BadgeHelper provideBadgeHelper(BadgeSettings settings) {
        return new BadgeHelper(settings);
    }

    @Provides
    ThemeHelper provideThemeHelper() {
        return new ThemeHelper();
    }
}
