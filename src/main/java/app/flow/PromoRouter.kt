package app.flow

/** The user-side part that the marginal feature and the auth live streams are built on. */
interface PromoRouter
