package com.quavenor.core.util;

import androidx.fragment.app.FragmentActivity;

/**
 * Hears the lifecycle of the activity that hosts a screen, as ContextObserverLifecycle passes it
 * on; each callback does nothing unless overridden. In Java so that the activity, which may be
 * null, reaches implementations that take it as not null.
 */
public interface ContextLifecycleHandler<T> {
    default void onActivityCreated(FragmentActivity activity) {
    }

    default void onActivityStarted(FragmentActivity activity) {
    }

    default void onActivityResumed(FragmentActivity activity) {
    }

    default void onActivityPaused(FragmentActivity activity) {
    }

    default void onActivityStopped(FragmentActivity activity) {
    }

    default void onActivityDestroyed(FragmentActivity activity) {
    }

    /* The same hooks under the short names that some handlers override. */
    default void onCreated(FragmentActivity activity) {
    }

    default void onStarted(FragmentActivity activity) {
    }

    default void onResumed(FragmentActivity activity) {
    }

    default void onPaused(FragmentActivity activity) {
    }

    default void onStopped(FragmentActivity activity) {
    }

    default void onDestroyed(FragmentActivity activity) {
    }
}
