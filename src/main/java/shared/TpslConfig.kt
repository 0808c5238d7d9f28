package shared

/**
 * The function object that [app.deposit.SwitchMapPredicate] holds and casts by its case (a list
 * mapper, a dispatch function, a pay mapper ...): any function.
 */
typealias TpslConfig = kotlin.Function<*>
