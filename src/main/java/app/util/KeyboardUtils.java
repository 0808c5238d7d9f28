/*
 * Hides the soft keyboard for an activity or for a given view, and tells the registered callbacks
 * in the latter case. It also holds SystemUiController, which keeps a view immersive by reapplying
 * system UI flags. A null activity, view or InputMethodManager is logged as a warning and nothing
 * else happens.
 */
package app.util;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import app.logging.Logger2;
import app.ui.ControllerTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class KeyboardUtils {
    /**
     * Static, shared listeners told after hideKeyboardForView hides the keyboard; hideKeyboard
     * does not notify them.
     */
    public static final ArrayList callbacks = new ArrayList();

    public static void hideKeyboard(FragmentActivity activity) {
        if (activity == null) {
            Logger2.warn("Ml.u", "activity is null", null);
        } else {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                // With no focused view, the content root is used instead; any view in the window
                // gives the same window token.
                currentFocus = activity.findViewById(android.R.id.content);
            }

            View view = currentFocus;
            if (currentFocus == null) {
                Logger2.warn("Ml.u", "view is null", null);
            } else {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager == null) {
                    Logger2.warn("Ml.u", "InputMethodManager is null", null);
                } else {
                    // Flags of 0 put no extra conditions on the hide request.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    public static void hideKeyboardForView(FragmentActivity activity, View view) {
        if (activity == null) {
            Logger2.warn("Ml.u", "context is null", null);
        } else if (view == null) {
            Logger2.warn("Ml.u", "view is null", null);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager == null) {
                Logger2.warn("Ml.u", "InputMethodManager is null", null);
            } else {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Callbacks run only after an InputMethodManager was found and the hide was
                // requested.
                Iterator iterator = callbacks.iterator();

                while(iterator.hasNext()) {
                    // Entries are cast to KeyboardCallback; any other object added to the raw list
                    // throws here.
                    KeyboardCallback callback = (KeyboardCallback)iterator.next();
                    callback.onKeyboardHidden();
                }

            }
        }
    }

    public interface KeyboardCallback {
        void onKeyboardHidden();
    }

    /**
     * Keeps a view in immersive mode. attach runs the attach task now and every 2 seconds until
     * the first system UI visibility change. SystemUiVisibilityListener then loops the detach
     * runnable, which reapplies the immersive flags while immersiveMode is set. Both loops share
     * the scheduler's handler.
     */
    public static final class SystemUiController {

        /**
         * Becomes true once the first visibility change arrives, which stops attach from
         * restarting its polling.
         */
        public boolean uiHandled;
        public boolean immersiveMode;
        /**
         * volatile so that writes made by attach and detach are seen by any thread that reads the
         * flag.
         */
        public volatile boolean attached;
        public final ControllerTask attach = new ControllerTask(this, 1);
        public final RunnableDispatcher detach = new RunnableDispatcher(this, 0);
        public final CallbackRegistry2 scheduler = new CallbackRegistry2();
        /**
         * Weak so the controller does not keep the view alive; every use checks for null.
         */
        public final WeakReference<View> viewRef;

        public SystemUiController(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        public final void attach() {
            if (!this.attached) {
                this.attached = true;
                if (!this.uiHandled) {
                    // The wrapper runs the attach task immediately and then every 2000 ms. The map
                    // entry lets scheduler.cancel find it.
                    RepeatingRunnable repeating = new RepeatingRunnable(this.scheduler, this.attach);
                    this.scheduler.cancel.put(this.attach, repeating);
                    this.scheduler.handler.postDelayed(repeating, 0L);
                }

                View view = this.viewRef.get();
                if (view != null) {
                    // Once the first visibility change arrives, this listener takes over from the
                    // polling.
                    view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
                }

            }
        }

        public final void detach() {
            if (this.attached) {
                // Resetting uiHandled lets the next attach start polling again.
                this.uiHandled = false;
                this.attached = false;
                // Removes every pending callback posted through this handler, which stops both
                // loops; the map entries are left in place.
                this.scheduler.handler.removeCallbacksAndMessages(null);

                View view = this.viewRef.get();
                if (view != null) {
                    view.setOnSystemUiVisibilityChangeListener(null);
                }

            }
        }
    }


}
