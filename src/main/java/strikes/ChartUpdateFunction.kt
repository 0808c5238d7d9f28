package strikes

/** A row of the strike list, under the name the strike picker's callbacks give it. */
typealias ChartUpdateFunction = StrikeItem
