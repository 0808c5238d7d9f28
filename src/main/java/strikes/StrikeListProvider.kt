package strikes

/** What builds the strike list, under the name the strike picker's callbacks give it. */
typealias StrikeListProvider = StrikeListBuilder
