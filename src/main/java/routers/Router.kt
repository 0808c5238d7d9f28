package routers

/** The core component's router. */
interface Router
