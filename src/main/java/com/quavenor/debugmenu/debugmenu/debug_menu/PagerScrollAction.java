/*
 * A no-argument callback that starts a coroutine each time it is invoked. The coroutine runs in
 * the stored scope and executes the DebugMenuFragmentKt$Layout$2$1$1$1$1$1 block with the stored
 * pager state and click action.
 */
package com.quavenor.debugmenu.debugmenu.debug_menu;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final ClickAction clickAction;

    public PagerScrollAction(CoroutineScope coroutineScope, PagerState pagerState, ClickAction clickAction) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.clickAction = clickAction;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every call, so each invoke starts its own coroutine. invoke
        // returns as soon as the launch is made and does not wait for the block to finish.
        DebugMenuFragmentKt$Layout$2$1$1$1$1$1 block = new DebugMenuFragmentKt$Layout$2$1$1$1$1$1(this.pagerState, this.clickAction, null);
        // Launches the block in the scope with the default context and start mode.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
