/*
 * Lets Dagger create and fill a BootReceiver. attach requests the AlarmManager and
 * ApplicationSettings bindings, and getDependencies records both as field dependencies. get builds
 * a receiver with its no-argument constructor and then runs injectMembers, which assigns the two
 * fields.
 */
package net.sylano.mindful.notifications;

import android.app.AlarmManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Injection Adapter for Dagger
 */
public final class BootReceiver$$InjectAdapter extends Binding<BootReceiver> implements Provider<BootReceiver>, MembersInjector<BootReceiver> {
  private Binding<AlarmManager> mAlarmManager;
  private Binding<ApplicationSettings> mAppSettings;

  public BootReceiver$$InjectAdapter() {
    super("net.sylano.mindful.notifications.BootReceiver", "members/net.sylano.mindful.notifications.BootReceiver", false, BootReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
    mAlarmManager = (Binding<AlarmManager>) linker.requestBinding("android.app.AlarmManager", BootReceiver.class, getClass().getClassLoader());
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", BootReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings rather than getBindings because they fill fields after
    // construction, not constructor arguments.
    injectMembersBindings.add(mAlarmManager);
    injectMembersBindings.add(mAppSettings);
  }

  @Override
  public BootReceiver get() {
    // The constructor takes no arguments, so the fields are unset until injectMembers runs on the
    // next line.
    BootReceiver result = new BootReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BootReceiver object) {
    object.mAlarmManager = mAlarmManager.get();
    object.mAppSettings = mAppSettings.get();
  }
}
