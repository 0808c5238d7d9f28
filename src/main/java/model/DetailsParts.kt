package model

/** The header values of the portfolio details screen. */
open class Details

/** The content below the body of the portfolio details screen. */
open class Content

/** The footer (its buttons) of the portfolio details screen. */
open class Footer

/** The state of the whole portfolio details screen. */
open class DetailsState
