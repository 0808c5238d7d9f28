package com.quavenor.fragment.rightpanel.margin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.panel.PanelHost
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.DateFormats
import com.quavenor.instrument.marginal.expirations.MarginExpirationChooserFragment
import databinding.MarginRightPanelBinding

/**
 * The deal panel of margin instruments: its price and amount ([MarginRightPanelBinding.content]),
 * and the expiration of the instrument in its expiration block (which opens the expiration
 * chooser) and in its details block.
 */
open class MarginRightPanel : Fragment(), PanelHost {

    private var viewBinding: MarginRightPanelBinding? = null

    /** The panel's views, made in [onCreateView]. */
    @get:JvmName("bindingValue")
    val binding: MarginRightPanelBinding
        get() = viewBinding ?: throw IllegalStateException("MarginRightPanel has no view")

    fun getBinding(): MarginRightPanelBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = MarginRightPanelBinding.inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    /**
     * A tap on the expiration block opens the margin expiration chooser as a popup at the block's
     * height in the window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val block = binding.expirationBlock.root
        block.setOnClickListener {
            val location = IntArray(2).also(block::getLocationInWindow)
            IDialogRouter.getInstance().show(this, MarginExpirationChooserFragment.navEntry(location[1]), null)
        }
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    /** Hides both expiration labels while the instrument has no expiration ([noExpiration]). */
    fun showNoExpiration(noExpiration: Boolean) {
        val visibility = if (noExpiration) View.GONE else View.VISIBLE
        binding.expirationBlock.expirationLabel.visibility = visibility
        binding.detailsBlock.expirationLabel.visibility = visibility
    }

    /** The text [textRes] with the time of day of the expiration at [expiration] (milliseconds) put in. */
    fun formatExpiration(textRes: Int, expiration: Long): String =
        getString(textRes, DateFormats.formatTime(expiration))

    override fun refresh() {
        view?.invalidate()
    }
}
