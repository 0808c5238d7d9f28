package profit.model

import com.quavenor.core.LazyString

/** The profit of a deal as a panel shows it: the [amount] and the [percent] texts, and whether it is a gain ([isPositive]). */
data class ProfitTexts(val amount: LazyString, val percent: LazyString, val isPositive: Boolean)
