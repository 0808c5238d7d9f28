package core

/** The app's root component under the name the promo centre's component imports: [components.AppComponent2]. */
typealias AppComponent2 = components.AppComponent2
