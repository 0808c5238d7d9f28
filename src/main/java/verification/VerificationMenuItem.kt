package verification

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.menu.MenuItemType

/**
 * The menu's verification entry: its [icon] and [title] resources, the [subtitle] of the step the
 * user is at, the indicator's [indicatorIcon] and [indicatorColor] (null without an indicator),
 * and the [step] it opens (null when none is pending).
 */
data class VerificationMenuItem(
    val icon: Int,
    val title: Int,
    val subtitle: String?,
    val type: MenuItemType,
    val indicatorIcon: Int?,
    val indicatorColor: Int?,
    val step: KycCustomerStep?,
)
