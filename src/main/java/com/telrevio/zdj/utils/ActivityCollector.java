/*
 * Keeps a static list of live activities, so code with no reference to them can find one by class
 * or close many at once. Entries come in through addActivity and leave through removeActivity. The
 * list holds strong references, so an activity stays in it until it is removed or cleared.
 */
package com.telrevio.zdj.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were created (BaseActivity adds and removes them).
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The open activity of that class, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> cls) {
        // Matches the exact class, not subclasses, and returns the oldest match when several of
        // that class are open.
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public static void removeAllNoSetActivity(Class<?> cls) {
        // Loops over a copy so that removal during the loop cannot break the iteration; entries
        // here leave the list only through removeActivity.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skipping activities that are already finishing avoids a second finish call on them.
            if (!activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list at once rather than waiting for each removeActivity.
        activities.clear();
    }
}
