/*
 * Wraps a selector menu row: a LinearLayout root and its title text. inflate builds the row from
 * R.layout.item_selector_menu and sends it to bind, which casts the root and fetches the title.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/** View binding of item_selector_menu.xml (a row of the select menu): its root and its title. */
public class SelectorMenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public SelectorMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectorMenuItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_selector_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorMenuItemBinding bind(@NonNull View view) {
        // The title comes from findViewById on the row, which raises no missing-view error itself
        // and also checks the row itself, and the result is cast to TextView.
        return new SelectorMenuItemBinding((LinearLayout) view, (TextView) view.findViewById(R.id.title));
    }
}
