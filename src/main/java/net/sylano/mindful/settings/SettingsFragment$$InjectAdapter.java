package net.sylano.mindful.settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.notifications.AlertManager;

/**
 * A binding for {@code SettingsFragment} that uses members injection. 
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment> implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
  private Binding<AlertManager> mAlertManager;
  private Binding<ApplicationSettings> settings;
  
  public SettingsFragment$$InjectAdapter() {
    super("net.sylano.mindful.settings.SettingsFragment", "members/net.sylano.mindful.settings.SettingsFragment", false, SettingsFragment.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override public void attach(Linker linker) {
    mAlertManager = (Binding<AlertManager>) linker.requestBinding("net.sylano.mindful.notifications.AlertManager", SettingsFragment.class, getClass().getClassLoader());
    // This is the same key that ApplicationSettings' own adapter provides, so the fragment gets an
    // instance built through that @Inject constructor.
    settings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", SettingsFragment.class, getClass().getClassLoader());
  }

  /** Used internally gather a list of dependencies for the given keys */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings serve field injection only, because the constructor takes no arguments.
    injectMembersBindings.add(mAlertManager);
    injectMembersBindings.add(settings);
  }

  /** Returns a new {@code SettingsFragment} with its injectable members injected. */
  @Override public SettingsFragment get() {
    // Built with the no-argument constructor. The fragment's onCreate also requests injection
    // through MindfulMinutesApp, so fields get set when the system creates it too.
    SettingsFragment result = new SettingsFragment();
    injectMembers(result);
    return result;
  }

  /** Injects any {@code @Inject} annotated fields in the given instance with instances from dagger. */
  @Override public void injectMembers(SettingsFragment object) {
    // Only the two fields declared here are set. Nothing is chained to a superclass binding.
    object.mAlertManager = mAlertManager.get();
    object.settings = settings.get();
  }

}
