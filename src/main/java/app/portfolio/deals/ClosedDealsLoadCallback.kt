/*
 * Handles the outcome of loading closed positions for a ClosedDealsDialog. An error or a null or
 * empty list is logged and closes the dialog; otherwise a component factory is built and stored on
 * the dialog, the title is bound from summed PnL and turnover, and the headers, controls and deals
 * list are set up. Nothing happens once the dialog is no longer added, since later steps need its
 * context and binding.
 */
package app.portfolio.deals

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavenor.core.CoreServices
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.dialog.deals.ClosedDealsDialog
import com.quavenor.portfolio.position.Position
import decorations.SpacingDecoration
import logging.Logger2
import app.util.CollectionUtils

/**
 * Closed deals load callback
 */
class ClosedDealsLoadCallback(private val dialog: ClosedDealsDialog) : (List<Position>, Throwable?) -> Unit {

    override fun invoke(positions: List<Position>, error: Throwable?) {
        // if dialog is not added to it's activity yet, we do nothing
        if (!dialog.isAdded) {
            return
        }

        // An error takes precedence over any positions passed with it.
        if (error != null) {
            Logger2.error("ClosedDealsDialog", "Error during loading positions", error)
            dialog.close()
        } else if (CollectionUtils.isNullOrEmpty(positions)) {
            Logger2.warning("ClosedDealsDialog", "options must not be empty", null)
            dialog.close()
        } else {

            // Stored on the dialog before use so the second binding block reads the same instance;
            // a null factory leaves the title and the list unset.
            val factory = ClosedDealsDialog.createFactory(dialog, dialog.requireContext(), positions)
            dialog.factory = factory

            dialog.binding?.apply {
                if (factory != null) {
                    // Example: PnL values 12.5 and -4.0 sum to 8.5 for the title.
                    val pnl = positions.sumOf { it.pnl() }
                    val turnover = positions.sumOf { it.turnover() }
                    // Without an instrument type the title stays unbound.
                    dialog.instrumentType?.let {
                        factory.bindTitle(title, titleSuffix, pnl, turnover, NegativePnlFeature.isEnabled(CoreServices.appConfig(), it))
                    }
                }
            }

            dialog.binding?.apply {
                // setup deals list
                val factory = dialog.factory
                if (factory != null) {
                    val inflater = LayoutInflater.from(dialog.context)

                    // headers and controls
                    headerLayout.addView(factory.createHeader(inflater, headerLayout))
                    subheaderLayout.addView(factory.createSubheader(inflater, subheaderLayout))
                    factory.addControls(inflater, container, CloseDialogClickListener(dialog))
                    val headerHeight = CoreServices.getDimensionPixelSize(2131165720)
                    ClosedDealsDialog.setSameHeight(headerLayout, collapsingHeaderStub, headerHeight, 0)

                    recyclerView.adapter = factory.createAdapter()
                    recyclerView.layoutManager = LinearLayoutManager(dialog.context)
                    recyclerView.addItemDecoration(SpacingDecoration(CoreServices.getDimensionPixelSize(2131165897)))

                    // Whether the list needs scrolling is only known after layout, so it is
                    // checked on the next pre-draw.
                    recyclerView.viewTreeObserver.addOnPreDrawListener(DealsListPreDrawListener(this, dialog))
                }
            }
        }
    }

}
