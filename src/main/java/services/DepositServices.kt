package services

/**
 * The billing services of the deposit method the user has chosen, as the deposit selection keeps
 * them in a stream. Its one user, DepositSelectionViewModel, only holds values of it and reads no
 * member, so none is declared here.
 */
interface DepositServices
