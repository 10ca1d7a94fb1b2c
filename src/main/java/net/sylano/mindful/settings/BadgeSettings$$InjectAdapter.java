package net.sylano.mindful.settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code BadgeSettings} that uses members injection. 
 */
public final class BadgeSettings$$InjectAdapter extends Binding<BadgeSettings> implements MembersInjector<BadgeSettings> {
  private Binding<ApplicationSettings> mAppSettings;
  private Binding<Settings> supertype;
  
  public BadgeSettings$$InjectAdapter() {
    // The provide key is null because BadgeSettings has no @Inject constructor. The graph can only
    // inject an instance created elsewhere, never build one.
    super(null, "members/net.sylano.mindful.settings.BadgeSettings", false, BadgeSettings.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override public void attach(Linker linker) {
    mAppSettings = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", BadgeSettings.class, getClass().getClassLoader());
    supertype = (Binding<Settings>) linker.requestBinding("members/net.sylano.mindful.settings.Settings", BadgeSettings.class, getClass().getClassLoader(), false, true);
  }

  /** Used internally gather a list of dependencies for the given keys */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are used only while injecting members, so neither goes into the get bindings.
    injectMembersBindings.add(mAppSettings);
    injectMembersBindings.add(supertype);
  }

  /** Injects any {@code @Inject} annotated fields in the given instance with instances from dagger. */
  @Override public void injectMembers(BadgeSettings object) {
    // The class's own field is set before the inherited Settings members are injected.
    object.mAppSettings = mAppSettings.get();
    supertype.injectMembers(object);
  }

}
