package withdraw

/** An institution whose withdrawals the user has to confirm; the method list only passes these on. */
interface ConfirmInstitution
