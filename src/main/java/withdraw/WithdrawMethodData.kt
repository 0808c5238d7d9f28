package withdraw

/** A withdrawal method that the user may choose; the method list only passes these on. */
interface WithdrawMethodData
