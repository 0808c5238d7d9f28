/*
 * Abstract base for binders that keeps the delegate it is given and reads the layout inflater
 * through that delegate's host on every access, never caching it.
 */
package portfolio.micro

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import portfolio.PageProvider

abstract class MicroPortfolioBinder<VH : RecyclerView.ViewHolder, I, Context : PageProvider>(context: MicroPortfolioDelegate) {

    val delegate: MicroPortfolioDelegate = context

    val inflater: LayoutInflater
        get() = delegate.host().inflater
}
