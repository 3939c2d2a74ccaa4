/*
 * Holds the application context and a list of live activities, both filled by init. init must run
 * before getContext, which otherwise throws, and before the list can fill. The lifecycle callbacks
 * add an activity when it is created and remove it when it is destroyed, so exitApp finishes
 * whatever is still open, newest first.
 */
package com.galvirix.myutilslibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Context与已打开的Activity，需在Application中init
 */
public class Utils {
    private static Context sContext;
    /**
     * The list is kept in creation order, which exitApp relies on to finish the newest activity
     * first.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        // Callbacks are registered only when the application context is an Application; otherwise
        // the activity list stays empty.
        if (sContext instanceof Application) {
            ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    sActivities.add(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    sActivities.remove(activity);
                }
            });
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(context) not called");
        }
        return sContext;
    }

    /**
     * 关闭所有Activity
     */
    public static void exitApp() {
        // Iterates backwards by index; finish does not remove the entry at once, because removal
        // happens later in onActivityDestroyed.
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            sActivities.get(i).finish();
        }
    }
}
