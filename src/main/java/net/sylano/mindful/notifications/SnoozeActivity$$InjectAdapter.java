/*
 * Builds SnoozeActivity instances and fills their fields for the Dagger object graph. attach asks
 * the linker for the ThemeHelper binding, getDependencies reports it as a members-injection
 * dependency, and get or injectMembers copies the resolved helper into the activity's field.
 * attach has to run before injectMembers, because the binding field stays null until then.
 */
package net.sylano.mindful.notifications;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.ui.ThemeHelper;

/**
 * A binding representing an injection point for members of {@link net.sylano.mindful.notifications.SnoozeActivity}.
 * Do not reference this type
 * directly, but instead use {@link dagger.ObjectGraph#inject(Object)} or
 * {@code ObjectGraph#get(Class<T>)}.
 */
public final class SnoozeActivity$$InjectAdapter extends Binding<SnoozeActivity> implements Provider<SnoozeActivity>, MembersInjector<SnoozeActivity> {
  private Binding<ThemeHelper> mThemeHelper;

  public SnoozeActivity$$InjectAdapter() {
    // The first key lets the graph provide the activity itself, the members/ key serves field
    // injection alone, and false marks the binding as not a singleton.
    super("net.sylano.mindful.notifications.SnoozeActivity", "members/net.sylano.mindful.notifications.SnoozeActivity", false, SnoozeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mThemeHelper = (Binding<ThemeHelper>) linker.requestBinding("net.sylano.mindful.ui.ThemeHelper", SnoozeActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mThemeHelper);
  }

  @Override
  public SnoozeActivity get() {
    SnoozeActivity result = new SnoozeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SnoozeActivity object) {
    object.mThemeHelper = mThemeHelper.get();
  }

}
