package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the totals of the portfolio details screen, which PortfolioDetailsTotalsHolder
 * builds by hand from its layout: the root and the four values it fills (the name and description
 * of the position, then two more figures).
 */
public final class MarginTpslFactory implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public MarginTpslFactory(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull TextView description, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.name = name;
        this.description = description;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
