package net.sylano.mindful.notifications;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an injection point for members of {@link net.sylano.mindful.notifications.SnoozeDialog}.
 * Note that this implements {@link dagger.MembersInjector} directly and should not
 * be used as a {@link javax.inject.Provider}.  Do not reference this type
 * directly, but instead use {@link dagger.ObjectGraph#inject(Object)} or
 * {@code ObjectGraph#get(Class<T>)}.
 */
public final class SnoozeDialog$$InjectAdapter extends Binding<SnoozeDialog> implements MembersInjector<SnoozeDialog> {
  private Binding<AlertManager> mAlertManager;

  public SnoozeDialog$$InjectAdapter() {
    // There is no provide key, so this only fills the fields of a dialog built elsewhere and
    // cannot create one.
    super(null, "members/net.sylano.mindful.notifications.SnoozeDialog", false, SnoozeDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match AlertManager's full class name.
    mAlertManager = (Binding<AlertManager>) linker.requestBinding("net.sylano.mindful.notifications.AlertManager", SnoozeDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // AlertManager is injected into a field, so it goes in the members set.
    injectMembersBindings.add(mAlertManager);
  }

  @Override
  public void injectMembers(SnoozeDialog object) {
    // Calls get() again for each injection. Whether the instance is shared depends on
    // AlertManager's own binding.
    object.mAlertManager = mAlertManager.get();
  }

}
