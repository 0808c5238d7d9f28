package leftmenu

import auth.AuthManager
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.powered_by_badge.PoweredByBrandBadgeCampaign
import com.quavenor.core.util.Optional
import features.FeaturesProvider
import io.reactivex.Flowable

/** What the left menu's header reads: the account, features, VIP manager, chat and brand badge. */
interface LeftMenuRepository {
    val authManager: AuthManager
    val features: FeaturesProvider
    val vipManagerRepository: VipManagerRepository
    val brandBadgeRepository: BrandBadgeRepository

    /** The unread count of the VIP manager chat while [enabled], else 0; again on each change. */
    fun observeChatUnreadCount(enabled: Boolean): Flowable<Int>

    /** The menu's header row. */
    fun createHeader(
        chatUnreadCount: Int,
        portfolioUpdates: Boolean,
        features: List<Feature>,
        user: IQAccount,
        badge: Optional<String>,
    ): MenuItem

    /** The user's VIP manager. */
    interface VipManagerRepository {
        fun observeManager(): Flowable<Manager>
    }

    /** A VIP manager; [isAvailable] while the user can reach one. */
    class Manager(val isAvailable: Boolean)

    /** The "powered by" brand badges. */
    interface BrandBadgeRepository {
        /** The badge's image url for [campaign], empty while none is shown; again on each change. */
        fun observeBadge(campaign: PoweredByBrandBadgeCampaign): Flowable<Optional<String>>
    }
}
