package com.quavenor.debugmenu.debugmenu.debug_menu;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The work of a click on the debug menu's tab 2 (the name is the one the Kotlin compiler gave the
 * click's coroutine block): the pager goes to page 1, then {@link #clickAction} is told.
 */
public final class DebugMenuFragmentKt$Layout$2$1$1$2$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PagerState pagerState;
    public final ClickAction clickAction;

    public DebugMenuFragmentKt$Layout$2$1$1$2$1$1(PagerState pagerState, ClickAction clickAction, Continuation<? super Unit> completion) {
        this.pagerState = pagerState;
        this.clickAction = clickAction;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        pagerState.scrollToPage(1);
        clickAction.onPageShown(1);
        return Unit.INSTANCE;
    }
}
