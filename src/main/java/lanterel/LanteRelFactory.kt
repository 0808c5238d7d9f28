package lanterel

/** Builds the trade room's screens for the router that holds it. */
interface LanteRelFactory
