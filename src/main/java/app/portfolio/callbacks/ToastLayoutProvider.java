package app.portfolio.callbacks;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A host (a fragment above the toasts' fragment) that lays the toasts out over its own views.
 */
public interface ToastLayoutProvider {

    /** The layout the toasts are shown in; null when the host has none. */
    @Nullable
    ViewGroup toastLayout();
}
