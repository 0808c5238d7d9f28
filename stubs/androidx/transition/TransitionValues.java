// Stand-in for androidx.transition.TransitionValues (AndroidX Transition), written from the app's
// calls: the values a transition captures for one view.
package androidx.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public View view;

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransitionValues && view == ((TransitionValues) other).view
                && values.equals(((TransitionValues) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * (view == null ? 0 : view.hashCode()) + values.hashCode();
    }
}
