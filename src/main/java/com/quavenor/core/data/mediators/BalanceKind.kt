package com.quavenor.core.data.mediators

/**
 * What a balance is, by its type id ([com.quavenor.core.microservices.internalbilling.response.Balance.getType]):
 * 1 the real-money balance, 2 a tournament played for real money, 4 the practice (demo) balance.
 */
enum class BalanceKind(val typeId: Int) {
    REAL(1),
    REAL_TOURNAMENT(2),
    PRACTICE(4);

    companion object {
        /** The kind of the balance type [typeId]; null for a type none of these is. */
        @JvmStatic
        fun of(typeId: Int): BalanceKind? = values().firstOrNull { it.typeId == typeId }
    }
}
