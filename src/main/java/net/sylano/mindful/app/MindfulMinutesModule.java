/*
 * Dagger module with no bindings of its own, passed to the graph next to AndroidModule in
 * MindfulMinutesApp.getModules.
 */
package net.sylano.mindful.app;

import dagger.Module;

@Module(
        library = true
)
public class MindfulMinutesModule {

}
