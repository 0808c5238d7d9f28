/*
 * Wraps the root of a micro portfolio row and nothing else. inflate builds the row from
 * R.layout.micro_portfolio_item, adds it to parent only when asked, and passes it to bind, which
 * just casts the root to ConstraintLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of micro_portfolio_item.xml: its root and the child views that its users read.
 */
public final class MicroPortfolioItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MicroPortfolioItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicroPortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicroPortfolioItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only gives layout parameters; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.micro_portfolio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicroPortfolioItemBinding bind(@NonNull View view) {
        {
            // No child is looked up, so binding never fails on a missing view, only with
            // ClassCastException when the root is not a ConstraintLayout.
            return new MicroPortfolioItemBinding((ConstraintLayout) view);
        }
    }
}
