package selection

/**
 * The deposit method selection that the dark perform screen holds; while the screen holds none,
 * its secure toolbar button and method fields stay hidden. None of its members is read.
 */
interface SelectionStatusHolder
