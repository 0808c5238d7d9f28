package binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the summary of the portfolio details screen, which PortfolioDetailsSummaryHolder
 * builds by hand from its layout: the root, the two lines the footer update fills
 * ([primaryTextView], [secondaryTextView]) and the two the details update fills ([title], [value]).
 */
public final class SendCallback implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    public SendCallback(@NonNull ConstraintLayout rootView, @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
