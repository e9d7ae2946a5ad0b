// Stand-in for androidx.lifecycle:lifecycle-process's ProcessLifecycleOwner (served only as an AAR).
// It watches the running Application's activities and tells its observers ON_START when the app
// comes to the foreground: its first activity started after none. lifecycle-common's Lifecycling
// calls the observers' @OnLifecycleEvent methods.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private int startedActivities = 0;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Adding an observer only stores it in this stub; the real owner's registry at once
            // brings a new observer up to the current state, sending ON_CREATE and, with an
            // activity started, ON_START.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return startedActivities > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        if (instance == null) {
            instance = new ProcessLifecycleOwner();
            instance.watch(currentApplication());
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running Application to watch", e);
        }
    }

    private void watch(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++startedActivities == 1) {
                    for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
                        observer.onStateChanged(ProcessLifecycleOwner.this, Lifecycle.Event.ON_START);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // This stub only ever sends ON_START; the real owner also sends ON_RESUME,
                // ON_PAUSE and, shortly after the last activity stops, ON_STOP.
                startedActivities = Math.max(0, startedActivities - 1);
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
