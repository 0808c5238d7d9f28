package ce

/** Gives the params of a cross margin deal to the confirmation's presenter. */
interface CrossMarginParamsSource
