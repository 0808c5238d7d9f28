/*
 * Dagger provider that builds a new FragmentRouter with DefaultRouterActions on every get call.
 */
package router

import dagger.internal.Provider as c_2

class FragmentRouterProvider : c_2<FragmentRouter> {
    override fun get(): FragmentRouter {
        return FragmentRouter(DefaultRouterActions())
    }
}
