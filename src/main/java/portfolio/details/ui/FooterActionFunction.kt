package portfolio.details.ui

import databinding.MarginTpslArgs

/**
 * The footer observer of [PortfolioDetailsHeaderHolder]: a quantity state that comes with the
 * footer updates the header row as one from the details stream does ([DetailsActionFunction]
 * kind 0); any other footer leaves it as it was.
 */
class FooterActionFunction(
    @JvmField val holder: PortfolioDetailsHeaderHolder,
    @JvmField val target: MarginTpslArgs,
) : Function1<Any?, Unit> {
    private val details = DetailsActionFunction(0, holder, target)

    override fun invoke(value: Any?) = details.invoke(value)
}
