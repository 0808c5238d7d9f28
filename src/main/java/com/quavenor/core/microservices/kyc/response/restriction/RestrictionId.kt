package com.quavenor.core.microservices.kyc.response.restriction

/** The id of a restriction the server puts on an account until the user acts. */
data class RestrictionId(val value: String) : java.io.Serializable {

    companion object {
        /** Real-balance trading is blocked. */
        @JvmField
        val BLOCK_REAL_TRADE_V2 = RestrictionId("block_real_trade_v2")

        @JvmField
        val NEED_VERIFY_CARDS = RestrictionId("need_verify_cards")

        /** The restrictions that block every deposit method. */
        @JvmField
        val DEPOSIT_ALL_METHODS_RESTRICTIONS: Set<RestrictionId> = setOf(RestrictionId("deposit_all_methods_restrictions"))

        @JvmField
        val NEED_CONFIRM_INTERNAL_TRANSFER = RestrictionId("need_confirm_internal_transfer")

        @JvmField
        val BLOCK_PAYOUT_DEPOSIT_BONUSES = RestrictionId("block_payout_deposit_bonuses")
    }
}
