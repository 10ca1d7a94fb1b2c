/*
 * Wires MainActivity into the dependency graph. attach looks up one binding per injected field by
 * its key, getDependencies reports them so the graph can check them, and injectMembers copies each
 * binding's value into the activity's fields. attach must run before get or injectMembers, because
 * those read the binding fields that attach fills.
 */
package net.sylano.mindful.countdown;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.notifications.AlertManager;
import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.ui.ThemeHelper;

/**
 * ----------
 * THIS FILE IS GENERATED. DO NOT MODIFY. YOUR CHANGES WILL BE LOST.
 * ----------
 *
 * This class supports dependency injection for fields in net.sylano.mindful.countdown.MainActivity.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<AlertManager> mAlertManager;
  private Binding<BadgeSettings> mBadgeSettings;
  private Binding<SessionHelper> mSessionHelper;
  private Binding<ThemeHelper> mThemeHelper;
  /**
   * Binding for TimerActivity's own injected members, requested under a "members/" key so the
   * parent class's fields are filled by its own binding.
   */
  private Binding<TimerActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // NOT_SINGLETON means each call to get builds a fresh MainActivity instead of reusing one.
    super("net.sylano.mindful.countdown.MainActivity", "members/net.sylano.mindful.countdown.MainActivity", NOT_SINGLETON, MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mAlertManager = (Binding<AlertManager>) linker.requestBinding("net.sylano.mindful.notifications.AlertManager", MainActivity.class, getClass().getClassLoader());
    mBadgeSettings = (Binding<BadgeSettings>) linker.requestBinding("net.sylano.mindful.settings.BadgeSettings", MainActivity.class, getClass().getClassLoader());
    mSessionHelper = (Binding<SessionHelper>) linker.requestBinding("net.sylano.mindful.session.SessionHelper", MainActivity.class, getClass().getClassLoader());
    mThemeHelper = (Binding<ThemeHelper>) linker.requestBinding("net.sylano.mindful.ui.ThemeHelper", MainActivity.class, getClass().getClassLoader());
    supertype = (Binding<TimerActivity>) linker.requestBinding("members/net.sylano.mindful.countdown.TimerActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are reported as members-injection dependencies, and getBindings is left
    // empty because construction takes no injected arguments.
    injectMembersBindings.add(mAlertManager);
    injectMembersBindings.add(mBadgeSettings);
    injectMembersBindings.add(mSessionHelper);
    injectMembersBindings.add(mThemeHelper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MainActivity get() {
    // The no-argument constructor is used and every field is then set through injectMembers, so a
    // provided instance comes back fully injected.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.mAlertManager = mAlertManager.get();
    object.mBadgeSettings = mBadgeSettings.get();
    object.mSessionHelper = mSessionHelper.get();
    object.mThemeHelper = mThemeHelper.get();
    // This class's fields are assigned first, then the parent's injected fields through the
    // supertype binding.
    supertype.injectMembers(object);
  }
}
