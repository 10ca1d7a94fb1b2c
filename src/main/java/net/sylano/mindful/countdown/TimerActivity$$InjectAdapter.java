/*
 * Supplies Dagger with field injection for TimerActivity. attach asks the linker for the
 * ApplicationSettings binding, and getDependencies reports it as a field dependency. injectMembers
 * then writes its value into the activity's field. The adapter implements MembersInjector only, so
 * it fills an activity that already exists and never constructs one.
 */
package net.sylano.mindful.countdown;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Injection Adapter for Dagger
 */
public final class TimerActivity$$InjectAdapter extends Binding<TimerActivity> implements MembersInjector<TimerActivity> {
  private Binding<ApplicationSettings> mAppSettings;

  public TimerActivity$$InjectAdapter() {
    super(null, "members/net.sylano.mindful.countdown.TimerActivity", false, TimerActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", TimerActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAppSettings);
  }

  @Override
  public void injectMembers(TimerActivity object) {
    object.mAppSettings = mAppSettings.get();
  }
}
