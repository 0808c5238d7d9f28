package methods

import com.quavenor.TooltipHelper

/** How the payout methods' tooltips look: the app's dark tooltip. */
object MethodTooltips {
    val style: TooltipHelper.Style = TooltipHelper.THEME_DARK
}
