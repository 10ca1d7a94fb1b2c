/*
 * Application subclass that holds the app's Dagger object graph and a static handle to itself.
 * onCreate stores the handle and builds the graph from getModules, so getApp and inject give
 * usable results only after onCreate has run.
 */
package net.sylano.mindful.app;

import android.app.Application;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class MindfulMinutesApp extends Application {

    private ObjectGraph mGraph;
    /**
     * volatile so the handle written in onCreate is seen by other threads.
     */
    private static volatile MindfulMinutesApp mApp;

    public static MindfulMinutesApp getApp() {
        return mApp;
    }

    public synchronized ObjectGraph getObjectGraph() {
        if (mGraph == null) {
            // Built once under the lock; later calls return the same graph.
            mGraph = ObjectGraph.create(getModules().toArray());
        }

        return mGraph;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mApp = this;

        getObjectGraph();
    }

    protected List<Object> getModules() {
        return Arrays.asList(
                new AndroidModule(this),
                new MindfulMinutesModule()
        );
    }

    /**
     * Reads the field directly rather than through getObjectGraph, so it relies on onCreate having
     * built the graph.
     */
    public void inject(Object object) {
        mGraph.inject(object);
    }
}
