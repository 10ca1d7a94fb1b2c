package net.sylano.mindful.badges;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.settings.BadgeSettings;

/**
 * A binding representing an object's dependencies. This binding knows how to inject a new
 * instance of that object.
 */
public final class MyBadgesActivity$$InjectAdapter extends Binding<MyBadgesActivity> implements Provider<MyBadgesActivity>, MembersInjector<MyBadgesActivity> {
    private Binding<BadgeHelper> mBadgeHelper;
    private Binding<BadgeSettings> mSettings;

    public MyBadgesActivity$$InjectAdapter() {
        // false marks it as not a singleton, so get() builds a new activity each time.
        super("net.sylano.mindful.badges.MyBadgesActivity", "members/net.sylano.mindful.badges.MyBadgesActivity", false,
                MyBadgesActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Key strings must equal the bound types' fully qualified names, or linking fails.
        mBadgeHelper = (Binding<BadgeHelper>) linker.requestBinding("net.sylano.mindful.badges.BadgeHelper",
                MyBadgesActivity.class, getClass().getClassLoader());
        mSettings = (Binding<BadgeSettings>) linker.requestBinding("net.sylano.mindful.settings.BadgeSettings",
                MyBadgesActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally obtain dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are members bindings because they are set as fields, not passed to a constructor.
        injectMembersBindings.add(mBadgeHelper);
        injectMembersBindings.add(mSettings);
    }

    /**
     * Returns a fully-injected instance of this binding.
     */
    @Override
    public MyBadgesActivity get() {
        MyBadgesActivity result = new MyBadgesActivity();
        // Fields are filled after construction, as the activity has no injected constructor.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any member fields on the given object.
     */
    @Override
    public void injectMembers(MyBadgesActivity object) {
        // Valid only after attach has set both bindings.
        object.mBadgeHelper = mBadgeHelper.get();
        object.mSettings = mSettings.get();
    }

}
