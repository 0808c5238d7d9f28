package phoneconfirmation

/** Marks a type by what it is; it declares nothing. */
interface Marker
