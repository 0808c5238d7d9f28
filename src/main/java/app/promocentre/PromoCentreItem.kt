package app.promocentre

import com.quavenor.core.LazyString
import com.quavenor.promocode.data.requests.models.Promocode

/**
 * One promocode in the promo centre's list: its [title], the state line under it ([subtitle]),
 * its icon ([iconRes]) with an optional tint colour ([tintColor]), the colours of its background
 * gradient (null for none) and the [promocode] it stands for.
 */
data class PromoCentreItem(
    val title: String,
    val subtitle: LazyString,
    val iconRes: Int,
    val tintColor: Int?,
    val gradientColors: List<Int>?,
    val promocode: Promocode,
)
