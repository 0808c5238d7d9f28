package routers

/** Routes between the main screens. */
interface MainRouter
