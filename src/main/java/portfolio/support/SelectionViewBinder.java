/*
 * Swaps the portfolio container's content when the selection changes. Each invocation clears the
 * container, maps the Selection through the helper's WhenMappings table, and inflates the
 * positions, margin or orders page for the helper's fragment into it. A null selection, or any
 * mapped index other than 1 to 3, leaves the container empty. Each call builds a fresh page
 * object, so page views are never reused between selections.
 */
package portfolio.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavenor.portfolio.hor.HorPortfolioFragment;
import com.quavenor.portfolio.hor.HorPortfolioSelectionHelper;
import com.quavenor.portfolio.hor.Selection;

import app.portfolio.margin2.MarginPage;
import app.portfolio.orders.OrdersPage;
import app.portfolio.positions.PositionsPage;
import portfoliobinding.PortfolioContainerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionViewBinder implements Function1 {
    public final PortfolioContainerBinding layout;
    public final HorPortfolioSelectionHelper fragmentHolder;
    public final LayoutInflater inflater;
    public final FrameLayout frame;

    public SelectionViewBinder(PortfolioContainerBinding layout, HorPortfolioSelectionHelper fragmentHolder, LayoutInflater inflater, FrameLayout frame) {
        this.layout = layout;
        this.fragmentHolder = fragmentHolder;
        this.inflater = inflater;
        this.frame = frame;
    }

    @Override
    public final Object invoke(Object o) {
        Selection selection = (Selection) o;
        ViewGroup container = this.layout.container;
        // Views are removed before the new page is built, so the container never holds two pages
        // at once, even when the same selection arrives again.
        container.removeAllViews();
        int index;
        if (selection == null) {
            // -1 matches none of the page branches below, so a null selection shows nothing.
            index = -1;
        } else {
            // The table turns the enum ordinal into one of the case indexes 1 to 3 that the
            // branches below check.
            index = HorPortfolioSelectionHelper.WhenMappings.$SwitchMap$com$quavenor$portfolio$hor$Selection[selection.ordinal()];
        }
        HorPortfolioSelectionHelper holder = fragmentHolder;
        LayoutInflater layoutInflater = this.inflater;
        FrameLayout frameLayout = this.frame;
        HorPortfolioFragment fragment = holder.fragment;
        View view;
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    view = null;
                } else {
                    // Each page inflates with frameLayout as its parent, while the resulting view
                    // is added to the binding's container.
                    view = new OrdersPage(fragment).createView(layoutInflater, frameLayout);
                }
            } else {
                view = new MarginPage(fragment).createView(layoutInflater, frameLayout);
            }
        } else {
            view = new PositionsPage(fragment).createView(layoutInflater, frameLayout);
        }
        // A null view means no page matched, and the container stays empty after the clear above.
        if (view != null) {
            container.addView(view);
        }
        return Unit.INSTANCE;
    }
}
