package withdraw

/** A saved one-click withdrawal method; the method list only passes these on. */
interface OneClickData
