/*
 * Gives Dagger both construction and field injection for NotificationReceiver. attach requests the
 * AlertManager, ApplicationSettings and SessionHelper bindings, and getDependencies records all
 * three as field dependencies. get creates a receiver with its no-argument constructor and passes
 * it to injectMembers, which sets the three package-visible fields. mClock and mQuoteHelper are
 * not injected; the receiver creates them itself.
 */
package net.sylano.mindful.notifications;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.session.SessionHelper;
import net.sylano.mindful.settings.ApplicationSettings;

/**
 * Injection Adapter for Dagger
 */
public final class NotificationReceiver$$InjectAdapter extends Binding<NotificationReceiver> implements Provider<NotificationReceiver>, MembersInjector<NotificationReceiver> {
  private Binding<SessionHelper> mSessionHelper;
  private Binding<AlertManager> mAlertManager;
  private Binding<ApplicationSettings> mAppSettings;

  public NotificationReceiver$$InjectAdapter() {
    super("net.sylano.mindful.notifications.NotificationReceiver", "members/net.sylano.mindful.notifications.NotificationReceiver", false, NotificationReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
    mAlertManager = (Binding<AlertManager>) linker.requestBinding("net.sylano.mindful.notifications.AlertManager", NotificationReceiver.class, getClass().getClassLoader());
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", NotificationReceiver.class, getClass().getClassLoader());
    mSessionHelper = (Binding<SessionHelper>) linker.requestBinding("net.sylano.mindful.session.SessionHelper", NotificationReceiver.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are fields, not constructor arguments, so they belong in injectMembersBindings and
    // getBindings stays empty.
    injectMembersBindings.add(mAlertManager);
    injectMembersBindings.add(mAppSettings);
    injectMembersBindings.add(mSessionHelper);
  }

  @Override
  public NotificationReceiver get() {
    // onReceive injects again through the application graph, replacing these fields.
    NotificationReceiver result = new NotificationReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationReceiver object) {
    // Each assignment asks its binding for a value at injection time. The AlertManager binding
    // comes from the AlertManager adapter, which builds one from its own three dependencies.
    object.mAlertManager = mAlertManager.get();
    object.mAppSettings = mAppSettings.get();
    object.mSessionHelper = mSessionHelper.get();
  }
}
