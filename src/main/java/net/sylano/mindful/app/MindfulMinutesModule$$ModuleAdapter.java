/*
 * Registers MindfulMinutesModule with the graph: it declares no injects, static injections,
 * includes or bindings, and is flagged complete and library. newModule creates the module through
 * its no-argument constructor.
 */
package net.sylano.mindful.app;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @}{@link dagger.Provides} methods for {@link MindfulMinutesModule}.
 */
public final class MindfulMinutesModule$$ModuleAdapter extends ModuleAdapter<MindfulMinutesModule> {
    private static final String[] INJECTS = {
    };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };

    public MindfulMinutesModule$$ModuleAdapter() {
        // complete=true is possible because the module has no @Provides methods and so needs
        // nothing from other modules.
        super(MindfulMinutesModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
    }

    @Override public MindfulMinutesModule newModule() {
        return new MindfulMinutesModule();
    }
}
