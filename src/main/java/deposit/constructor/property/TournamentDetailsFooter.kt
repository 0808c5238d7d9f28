package deposit.constructor.property

/** The field type of an [InputPropertyHolder]: any [PayProperty] whose value is typed in as text. */
typealias TournamentDetailsFooter = PayProperty
