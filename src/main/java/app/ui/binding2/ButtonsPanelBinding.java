/*
 * Wraps the root of the buttons_panel layout, a LinearLayout, in a typed binding; both inflate
 * forms build the view and pass it to bind, which also takes a view already inflated.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of buttons_panel.xml: its root and the child views that its users read.
 */
public final class ButtonsPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ButtonsPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.buttons_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonsPanelBinding bind(@NonNull View view) {
        {
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ButtonsPanelBinding((LinearLayout) view);
        }
    }
}
