/*
 * Lets Dagger build AlertManager through its constructor. attach requests three bindings: the
 * ForApplication-qualified Context, AlarmManager and ApplicationSettings. getDependencies records
 * them, and get passes their values to the constructor. The adapter is marked non-singleton.
 */
package net.sylano.mindful.notifications;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Injection Adapter for Dagger
 */
public final class AlertManager$$InjectAdapter extends Binding<AlertManager> implements Provider<AlertManager> {
  private Binding<Context> context;
  private Binding<AlarmManager> alarmManager;
  private Binding<ApplicationSettings> settings;

  public AlertManager$$InjectAdapter() {
    super("net.sylano.mindful.notifications.AlertManager", "members/net.sylano.mindful.notifications.AlertManager", false, AlertManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the qualifier prefix, so it resolves to the application Context binding, not
    // to an unqualified Context.
    context = (Binding<Context>) linker.requestBinding("@net.sylano.mindful.app.ForApplication()/android.content.Context", AlertManager.class, getClass().getClassLoader());
    alarmManager = (Binding<AlarmManager>) linker.requestBinding("android.app.AlarmManager", AlertManager.class, getClass().getClassLoader());
    settings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", AlertManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // They go into getBindings rather than injectMembersBindings because they feed the
    // constructor, not fields.
    getBindings.add(context);
    getBindings.add(alarmManager);
    getBindings.add(settings);
  }

  @Override
  public AlertManager get() {
    // Argument order must match the constructor signature: context, alarm manager, settings.
    AlertManager result = new AlertManager(context.get(), alarmManager.get(), settings.get());
    return result;
  }
}
