package promo.centre.di

/**
 * The slots of the promo centre's dependencies ([promo.centre.ui.PromoCentreDependencies]): each
 * hands out one of the objects the promo centre's screens are built from, on each [get].
 */
interface PromoCentreComponent {
    /** Hands out the promo centre's repository. */
    interface InfoProvider : dagger.internal.Provider<Any?>

    /** Hands out the app's resources. */
    interface ListProvider : dagger.internal.Provider<Any?>

    /** Hands out the clock the promo timers run on. */
    interface AnalyticsProvider : dagger.internal.Provider<Any?>

    /** Hands out the signed-in user. */
    interface RouterProvider : dagger.internal.Provider<Any?>

    /** Hands out the promo centre's requests. */
    interface PromocodeProvider : dagger.internal.Provider<Any?>

    /** Hands out the state of the deposit screens. */
    interface ContextProvider : dagger.internal.Provider<Any?>

    /** Hands out the seasonal theme's dependencies. */
    interface DataProvider : dagger.internal.Provider<Any?>
}
