package portfolio.details.ui

import com.squareup.picasso.Picasso
import portfoliostate.PortfolioState
import portfoliostate.PortfolioStateLoaded

/**
 * The details observer of [PortfolioDetailsEmptyHolder] in the form that holder calls (an earlier
 * form of app.compose.LambdaFunction, which took the holder by name). Kind 4 fills the holder's
 * row from a loaded details state, as the footer row does: the icon (cleared when there is no
 * URL), title and value; any other state leaves the row as it was.
 */
@Suppress("FunctionName")
fun LambdaFunction(kind: Int, holder: PortfolioDetailsEmptyHolder): (Any?) -> Unit {
    require(kind == 4) { "kind $kind of the empty holder's details observer" }
    return { value ->
        val state = value as PortfolioState?
        if (state is PortfolioStateLoaded) {
            val binding = holder.binding
            if (state.iconUrl.isNotEmpty()) {
                Picasso.get().load(state.iconUrl).into(binding.icon)
            } else {
                binding.icon.setImageDrawable(null)
            }
            binding.title.text = state.title
            binding.value.text = state.value
        }
    }
}
