package app.lanterel

/** What the option pending orders feature takes from the host app's trade room; none of its members is read. */
interface LanteRelDependencies
