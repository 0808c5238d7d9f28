package app.status

/** The state of a pending order's details on the portfolio details screen. */
interface EditableStatus
