/*
 * Wraps frgmt_selector_menu.xml as a ViewDataBinding that holds its LinearLayout root and the
 * RecyclerView with id menu_list. Only the three-argument inflate is offered; it inflates without
 * attaching, adds the root when asked, then binds.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quavenor.R;

/**
 * Data binding of frgmt_selector_menu.xml (the list of a deposit screen's dark menu): its root and
 * the list of the menu's rows.
 */
public class CandleMapper extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView menuList;

    public CandleMapper(@NonNull LinearLayout rootView, @NonNull RecyclerView menuList) {
        // No binding component and zero local fields are given, so the base class has no observed
        // variables to track.
        super(null, rootView, 0);
        this.rootView = rootView;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CandleMapper inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frgmt_selector_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CandleMapper bind(@NonNull View view) {
        // findViewById also matches the root itself and searches the whole tree under it.
        return new CandleMapper((LinearLayout) view, (RecyclerView) view.findViewById(R.id.menu_list));
    }
}
