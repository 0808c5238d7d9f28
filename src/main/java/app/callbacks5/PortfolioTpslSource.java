/*
 * Implements TpslView.TpslListener by returning the portfolio fragment's tpslEnabled flag on each
 * isEnabled call. Because the field is read every time, the answer follows the fragment's current
 * value rather than a snapshot.
 */
package app.callbacks5;

import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.tpsl.TpslView;

public final class PortfolioTpslSource implements TpslView.TpslListener {
    public final PortfolioDetailsFragment fragment;

    public PortfolioTpslSource(PortfolioDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isEnabled() {
        return this.fragment.tpslEnabled;
    }
}
