package he

/** Gives the state of a cross margin deal to the confirmation's presenter. */
interface CrossMarginStateSource
