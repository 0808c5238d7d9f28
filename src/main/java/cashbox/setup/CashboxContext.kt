package cashbox.setup

/** Where a cashbox list is shown; an item of the list keeps it. None of its members is read yet. */
interface CashboxContext
