package net.sylano.mindful.badges;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.settings.BadgeSettings;

/**
 * A binding representing an object's dependencies. This binding knows how to inject a new
 * instance of that object.
 */
public final class BadgeHelper$$InjectAdapter extends Binding<BadgeHelper> implements Provider<BadgeHelper> {
    private Binding<BadgeSettings> settings;

    public BadgeHelper$$InjectAdapter() {
        // Keys are fully qualified class names; false marks it as not a singleton, so each get()
        // builds a new BadgeHelper.
        super("net.sylano.mindful.badges.BadgeHelper", "members/net.sylano.mindful.badges.BadgeHelper", false,
                BadgeHelper.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key string must match the BadgeSettings binding key, or linking fails.
        settings = (Binding<BadgeSettings>) linker.requestBinding("net.sylano.mindful.settings.BadgeSettings",
                BadgeHelper.class, getClass().getClassLoader());
    }

    /**
     * Used internally obtain dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // A get binding because BadgeSettings is a constructor argument.
        getBindings.add(settings);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public BadgeHelper get() {
        // Valid only after attach has set settings.
        BadgeHelper result = new BadgeHelper(settings.get());
        return result;
    }

}
