package swapinfo

import com.quavenor.swap.ISwapModule

/** The app's swap (overnight fee) module, the one [ISwapModule.getInstance] gives. */
object SwapModuleImpl : ISwapModule
