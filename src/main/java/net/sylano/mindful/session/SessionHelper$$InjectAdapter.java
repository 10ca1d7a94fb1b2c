/*
 * Lets the Dagger graph create and fill SessionHelper. attach requests bindings for
 * ApplicationSettings, BadgeSettings and BadgeHelper, and getDependencies lists all three as
 * members-injection dependencies. get constructs a SessionHelper with its no-argument constructor
 * and then injects the three fields. attach has to run before get or injectMembers, since until
 * then the binding fields are null.
 */
package net.sylano.mindful.session;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.badges.BadgeHelper;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.settings.BadgeSettings;

/**
 * A binding representing an injection point for members of {@link net.sylano.mindful.session.SessionHelper}.
 * Do not reference this type
 * directly, but instead use {@link dagger.ObjectGraph#inject(Object)} or
 * {@code ObjectGraph#get(Class<T>)}.
 */
public final class SessionHelper$$InjectAdapter extends Binding<SessionHelper> implements Provider<SessionHelper>, MembersInjector<SessionHelper> {
  private Binding<ApplicationSettings> mAppSettings;
  private Binding<BadgeSettings> mBadgeSettings;
  private Binding<BadgeHelper> mHelper;

  public SessionHelper$$InjectAdapter() {
    // The first key is for providing the object and the second for injecting its members. false
    // marks the binding as unscoped, so each call to get builds a new SessionHelper.
    super("net.sylano.mindful.session.SessionHelper", "members/net.sylano.mindful.session.SessionHelper", false, SessionHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", SessionHelper.class, getClass().getClassLoader());
    mBadgeSettings = (Binding<BadgeSettings>) linker.requestBinding("net.sylano.mindful.settings.BadgeSettings", SessionHelper.class, getClass().getClassLoader());
    mHelper = (Binding<BadgeHelper>) linker.requestBinding("net.sylano.mindful.badges.BadgeHelper", SessionHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mAppSettings);
    injectMembersBindings.add(mBadgeSettings);
    injectMembersBindings.add(mHelper);
  }

  @Override
  public SessionHelper get() {
    // The constructor runs before injection, so the injected fields stay null until injectMembers
    // assigns them.
    SessionHelper result = new SessionHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SessionHelper object) {
    object.mAppSettings = mAppSettings.get();
    object.mBadgeSettings = mBadgeSettings.get();
    object.mHelper = mHelper.get();
  }

}
