/*
 * Turns any error into IQAccount.EMPTY and ignores the throwable.
 */
package app.router

import com.quavenor.core.IQAccount

class EmptyAccountFallback : (Throwable) -> IQAccount?
{
    override fun invoke(p1: Throwable): IQAccount? = IQAccount.EMPTY
}
