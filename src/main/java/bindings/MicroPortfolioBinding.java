package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quavenor.R;

/**
 * Data binding of micro_portfolio.xml, the small portfolio panel: its root, which opens the portfolio, and its list of
 * open positions.
 */
public class MicroPortfolioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootView;

    /** The rows of the open positions. */
    @NonNull
    public final RecyclerView openPositions;

    /** The rows of the closed positions. */
    @NonNull
    public final RecyclerView closedPositions;

    /** The rows of the pending option orders. */
    @NonNull
    public final RecyclerView pendingOptions;

    /** The rows of the pending margin orders. */
    @NonNull
    public final RecyclerView pendingOrders;

    public MicroPortfolioBinding(@NonNull FrameLayout rootView) {
        super(null, rootView, 0);
        this.rootView = rootView;
        this.openPositions = rootView.findViewById(R.id.openPositions);
        this.closedPositions = rootView.findViewById(R.id.closedPositions);
        this.pendingOptions = rootView.findViewById(R.id.pendingOptions);
        this.pendingOrders = rootView.findViewById(R.id.pendingOrders);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicroPortfolioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.micro_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MicroPortfolioBinding((FrameLayout) root);
    }
}
