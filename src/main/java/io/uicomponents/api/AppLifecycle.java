package io.uicomponents.api;

/**
 * Page parts (views, helpers) that the hosting activity forwards its lifecycle to.
 */
public interface AppLifecycle {
    default void onResume() {
    }

    default void onDestroy() {
    }
}
