package net.sylano.mindful.settings;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code ApplicationSettings} that uses constructor injection. 
 */
public final class ApplicationSettings$$InjectAdapter extends Binding<ApplicationSettings>
    implements Provider<ApplicationSettings>, MembersInjector<ApplicationSettings> {
  private Binding<Context> context;
  private Binding<Settings> supertype;
  
  public ApplicationSettings$$InjectAdapter() {
    // The first key lets the graph provide ApplicationSettings through its @Inject constructor.
    // The second covers members injection. Both must match the fully qualified class name.
    super("net.sylano.mindful.settings.ApplicationSettings", "members/net.sylano.mindful.settings.ApplicationSettings", false, ApplicationSettings.class);
  }

  /** Used internally to link bindings/providers together at run time. */
  @Override public void attach(Linker linker) {
    // The key carries the @ForApplication qualifier, so only a Context bound with that qualifier
    // satisfies it.
    context = (Binding<Context>) linker.requestBinding("@net.sylano.mindful.app.ForApplication()/android.content.Context", ApplicationSettings.class, getClass().getClassLoader());
    supertype = (Binding<Settings>) linker.requestBinding("members/net.sylano.mindful.settings.Settings", ApplicationSettings.class, getClass().getClassLoader(), false, true);
  }

  /** Used internally gather a list of dependencies for the given keys */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The Context is needed to construct the object, so it goes with the get bindings. The
    // superclass binding only injects members.
    getBindings.add(context);
    injectMembersBindings.add(supertype);
  }

  /** Returns a new {@code ApplicationSettings} with its injectable members injected. */
  @Override public ApplicationSettings get() {
    // The constructor runs first, then Settings members are injected. Each call yields a fresh
    // instance.
    ApplicationSettings result = new ApplicationSettings(context.get());
    injectMembers(result);
    return result;
  }

  /** Injects any {@code @Inject} annotated fields in the given instance with instances from dagger. */
  @Override public void injectMembers(ApplicationSettings object) {
    supertype.injectMembers(object);
  }

}
