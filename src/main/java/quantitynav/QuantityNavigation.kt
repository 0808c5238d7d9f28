package quantitynav

/** Navigation out of the quantity field; the cross margin model only holds it so far. */
interface QuantityNavigation
