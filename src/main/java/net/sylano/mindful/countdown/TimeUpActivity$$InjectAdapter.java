/*
 * Supplies TimeUpActivity's two injected fields. attach resolves a binding for each one by key,
 * getDependencies reports both, and injectMembers assigns their values. attach has to run first,
 * because the other methods read the bindings it sets.
 */
package net.sylano.mindful.countdown;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.ui.ThemeHelper;

/**
 * ----------
 * THIS FILE IS GENERATED. DO NOT MODIFY. YOUR CHANGES WILL BE LOST.
 * ----------
 *
 * This class supports dependency injection for fields in net.sylano.mindful.countdown.TimeUpActivity.
 */
public final class TimeUpActivity$$InjectAdapter extends Binding<TimeUpActivity> implements Provider<TimeUpActivity>, MembersInjector<TimeUpActivity> {
  private Binding<SessionHelper> mSessionHelper;
  private Binding<ThemeHelper> mThemeHelper;

  public TimeUpActivity$$InjectAdapter() {
    // NOT_SINGLETON means get builds a new TimeUpActivity on every call.
    super("net.sylano.mindful.countdown.TimeUpActivity", "members/net.sylano.mindful.countdown.TimeUpActivity", NOT_SINGLETON, TimeUpActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mSessionHelper = (Binding<SessionHelper>) linker.requestBinding("net.sylano.mindful.session.SessionHelper", TimeUpActivity.class, getClass().getClassLoader());
    mThemeHelper = (Binding<ThemeHelper>) linker.requestBinding("net.sylano.mindful.ui.ThemeHelper", TimeUpActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings stays empty because construction takes no injected arguments.
    injectMembersBindings.add(mSessionHelper);
    injectMembersBindings.add(mThemeHelper);
  }

  @Override
  public TimeUpActivity get() {
    TimeUpActivity result = new TimeUpActivity();
    injectMembers(result);
    return result;
  }

  /**
   * No supertype binding exists here, so only these two fields are set and nothing is passed on to
   * a parent class.
   */
  @Override
  public void injectMembers(TimeUpActivity object) {
    object.mSessionHelper = mSessionHelper.get();
    object.mThemeHelper = mThemeHelper.get();
  }
}
