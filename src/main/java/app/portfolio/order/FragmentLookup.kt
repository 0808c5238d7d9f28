/*
 * Lazily supplies one of two values from a held fragment, chosen by monkLayoutCount. With 0 it
 * returns the decor view of the PortfolioDetailsFragment's activity window. With any other count
 * it returns the FeedItem stored under ARG_WEB_BUTTON_ITEM in a FeedWebFragment's arguments.
 */
package app.portfolio.order

import android.os.Build
import android.os.Parcelable
import bundles.BundleReader
import com.quavenor.core.microservices.feed.response.FeedItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.feed.FeedWebFragment
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import app.lambda.FragmentUtils

class FragmentLookup(private val payloadMode: IQFragment, private val monkLayoutCount: Int) : () -> Any {
    override fun invoke(): Any {
        // Any count other than 0 takes the argument path, so payloadMode must then be a
        // FeedWebFragment or the cast throws ClassCastException.
        when (monkLayoutCount) {
            0 -> {
                return FragmentUtils.requireActivity(payloadMode as PortfolioDetailsFragment).window.decorView
            }
            else -> {

                val fragment = payloadMode
                val bundle = FragmentUtils.requireArguments(fragment as FeedWebFragment)
                // From API 33 the read goes through BundleReader, while older releases use
                // Bundle.getParcelable with the key.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    BundleReader.readParcelable(bundle) as Parcelable?
                } else {
                    bundle.getParcelable("ARG_WEB_BUTTON_ITEM")
                }
                // A missing argument fails fast with IllegalArgumentException instead of returning
                // null, and a present value that is not a FeedItem fails at the cast below.
                if (parcelable == null) {
                    throw IllegalArgumentException(
                        "Required value 'ARG_WEB_BUTTON_ITEM' was null"
                    )
                }
                return parcelable as FeedItem
            }
        }
    }
}
