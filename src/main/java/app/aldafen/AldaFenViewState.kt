package app.aldafen

import com.quavenor.core.LazyString

/**
 * What the bonus details screen shows of a paid bonus: its [title]; the bonus, the turnover made,
 * the turnover needed and what remains of it, each as money text; the turnover made in whole
 * [percent] of the target; and whether the bonus needs a KYC check.
 */
data class AldaFenViewState(
    val title: LazyString,
    val possibleAmount: String,
    val turnover: String,
    val target: String,
    val percent: Int,
    val remain: String,
    val isKycRequired: Boolean,
)
