/*
 * Describes AndroidModule to the Dagger 1 object graph: the constructor passes the classes it may
 * inject and its flags, and getBindings registers one ProvidesBinding per @Provides method under a
 * string key. Each binding's get() calls the matching module method on the instance it was built
 * with. Bindings whose method takes arguments ask the linker for those bindings in attach, report
 * them in getDependencies and read them in get. The graph must therefore attach such a binding
 * before calling get.
 */
package net.sylano.mindful.app;

import android.app.AlarmManager;
import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import net.sylano.mindful.badges.BadgeHelper;
import net.sylano.mindful.notifications.AlertManager;
import net.sylano.mindful.settings.ApplicationSettings;
import net.sylano.mindful.settings.BadgeSettings;
import net.sylano.mindful.ui.ThemeHelper;

/**
 * A manifest of {@code @}{@link dagger.Provides} methods for {@link AndroidModule}.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
    /**
     * Keys of the classes that may be passed to the graph's inject, matching the module's injects
     * list; the "members/" prefix marks a members-injection key rather than a provided type.
     */
    private static final String[] INJECTS = {
            "members/net.sylano.mindful.countdown.MainActivity",
            "members/net.sylano.mindful.countdown.TimerActivity",
            "members/net.sylano.mindful.countdown.TimeUpActivity",
            "members/net.sylano.mindful.notifications.NotificationReceiver",
            "members/net.sylano.mindful.badges.MyBadgesActivity",
            "members/net.sylano.mindful.notifications.SnoozeDialog",
            "members/net.sylano.mindful.settings.SettingsFragment",
            "members/net.sylano.mindful.notifications.SnoozeActivity",
            "members/net.sylano.mindful.notifications.BootReceiver",
    };
    /**
     * Empty: the module declares no static injections and includes no other modules.
     */
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };

    public AndroidModule$$ModuleAdapter() {
        // Flags mirror the @Module annotation: complete=false lets bindings needed here come from
        // other modules, and library=true allows bindings that nothing uses.
        super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
    }

    @Override public void getBindings(BindingsGroup map, AndroidModule module) {
        map.contributeProvidesBinding("android.location.LocationManager", new ProvideLocationManagerProvidesAdapter(module));
        map.contributeProvidesBinding("android.app.AlarmManager", new ProvideAlarmManagerProvidesAdapter(module));
        map.contributeProvidesBinding("net.sylano.mindful.notifications.AlertManager", new ProvideAlertManagerProvidesAdapter(module));
        map.contributeProvidesBinding("net.sylano.mindful.ui.ThemeHelper", new ProvideThemeHelperProvidesAdapter(module));
        map.contributeProvidesBinding("net.sylano.mindful.badges.BadgeHelper", new ProvideBadgeHelperProvidesAdapter(module));
        map.contributeProvidesBinding("net.sylano.mindful.settings.BadgeSettings", new ProvideBadgeSettingsProvidesAdapter(module));
        map.contributeProvidesBinding("@net.sylano.mindful.app.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
        map.contributeProvidesBinding("net.sylano.mindful.settings.ApplicationSettings", new ProvideApplicationSettingsProvidesAdapter(module));
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideAlarmManager}
     */
    public static final class ProvideAlarmManagerProvidesAdapter extends ProvidesBinding<AlarmManager>
            implements Provider<AlarmManager> {
        private final AndroidModule module;

        public ProvideAlarmManagerProvidesAdapter(AndroidModule module) {
            // Arguments are the provided key, the singleton flag, and the module class and method
            // names; false here because provideAlarmManager has no @Singleton, so get runs on each
            // request.
            super("android.app.AlarmManager", false, "net.sylano.mindful.app.AndroidModule", "provideAlarmManager");
            this.module = module;
            // Marks the binding as library, matching the module, so an unused binding is
            // tolerated.
            setLibrary(true);
        }

        @Override
        public AlarmManager get() {
            return module.provideAlarmManager();
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideAlertManager}
     */
    public static final class ProvideAlertManagerProvidesAdapter extends ProvidesBinding<AlertManager>
            implements Provider<AlertManager> {
        private final AndroidModule module;
        /**
         * Filled in by attach; both stay null until the linker has run, so calling get first would
         * throw.
         */
        private Binding<AlarmManager> mgr;
        private Binding<ApplicationSettings> stngs;

        public ProvideAlertManagerProvidesAdapter(AndroidModule module) {
            super("net.sylano.mindful.notifications.AlertManager", false, "net.sylano.mindful.app.AndroidModule", "provideAlertManager");
            this.module = module;
            setLibrary(true);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void attach(Linker linker) {
            // Requested by the same keys that getBindings registers, with AndroidModule named as
            // the requester.
            mgr = (Binding<AlarmManager>) linker.requestBinding("android.app.AlarmManager", AndroidModule.class, getClass().getClassLoader());
            stngs = (Binding<ApplicationSettings>) linker.requestBinding("net.sylano.mindful.settings.ApplicationSettings", AndroidModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listing both dependencies lets the graph link and check them before this binding is
            // used.
            getBindings.add(mgr);
            getBindings.add(stngs);
        }

        @Override
        public AlertManager get() {
            // Each call reads fresh dependency values and, since provideAlertManager is not
            // singleton, builds a new AlertManager.
            return module.provideAlertManager(mgr.get(), stngs.get());
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideApplicationContext}
     */
    public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context>
            implements Provider<Context> {
        private final AndroidModule module;

        public ProvideApplicationContextProvidesAdapter(AndroidModule module) {
            // true because provideApplicationContext is @Singleton, so the graph keeps the first
            // Context it returns.
            super("@net.sylano.mindful.app.ForApplication()/android.content.Context", true, "net.sylano.mindful.app.AndroidModule", "provideApplicationContext");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public Context get() {
            return module.provideApplicationContext();
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideApplicationSettings}
     */
    public static final class ProvideApplicationSettingsProvidesAdapter extends ProvidesBinding<ApplicationSettings>
            implements Provider<ApplicationSettings> {
        private final AndroidModule module;

        public ProvideApplicationSettingsProvidesAdapter(AndroidModule module) {
            super("net.sylano.mindful.settings.ApplicationSettings", false, "net.sylano.mindful.app.AndroidModule", "provideApplicationSettings");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public ApplicationSettings get() {
            return module.provideApplicationSettings();
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideBadgeHelper}
     */
    public static final class ProvideBadgeHelperProvidesAdapter extends ProvidesBinding<BadgeHelper>
            implements Provider<BadgeHelper> {
        private final AndroidModule module;
        /**
         * Set in attach to the BadgeSettings binding; each get passes its current value to
         * provideBadgeHelper.
         */
        private Binding<BadgeSettings> settings;

        public ProvideBadgeHelperProvidesAdapter(AndroidModule module) {
            super("net.sylano.mindful.badges.BadgeHelper", false, "net.sylano.mindful.app.AndroidModule", "provideBadgeHelper");
            this.module = module;
            setLibrary(true);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void attach(Linker linker) {
            settings = (Binding<BadgeSettings>) linker.requestBinding("net.sylano.mindful.settings.BadgeSettings", AndroidModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(settings);
        }

        @Override
        public BadgeHelper get() {
            return module.provideBadgeHelper(settings.get());
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideBadgeSettings}
     */
    public static final class ProvideBadgeSettingsProvidesAdapter extends ProvidesBinding<BadgeSettings>
            implements Provider<BadgeSettings> {
        private final AndroidModule module;

        public ProvideBadgeSettingsProvidesAdapter(AndroidModule module) {
            super("net.sylano.mindful.settings.BadgeSettings", false, "net.sylano.mindful.app.AndroidModule", "provideBadgeSettings");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public BadgeSettings get() {
            return module.provideBadgeSettings();
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideLocationManager}
     */
    public static final class ProvideLocationManagerProvidesAdapter extends ProvidesBinding<LocationManager>
            implements Provider<LocationManager> {
        private final AndroidModule module;

        public ProvideLocationManagerProvidesAdapter(AndroidModule module) {
            // Singleton, matching @Singleton on provideLocationManager, so the service is looked
            // up once per graph.
            super("android.location.LocationManager", true, "net.sylano.mindful.app.AndroidModule", "provideLocationManager");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public LocationManager get() {
            return module.provideLocationManager();
        }
    }

    /**
     * A provides method's binding for {@link AndroidModule#provideThemeHelper}
     */
    public static final class ProvideThemeHelperProvidesAdapter extends ProvidesBinding<ThemeHelper>
            implements Provider<ThemeHelper> {
        private final AndroidModule module;

        public ProvideThemeHelperProvidesAdapter(AndroidModule module) {
            // Not singleton: every request for ThemeHelper builds a new one.
            super("net.sylano.mindful.ui.ThemeHelper", false, "net.sylano.mindful.app.AndroidModule", "provideThemeHelper");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public ThemeHelper get() {
            return module.provideThemeHelper();
        }
    }
}
