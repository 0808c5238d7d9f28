package trading

/** The trading actions (close, edit) a position's details screen starts. */
interface TradingHelper
