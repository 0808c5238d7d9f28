/*
 * Captures the arguments of a dialog nav host composable so Compose can run it again later. When
 * invoked with a Composer it calls ComposeNavHost.DialogNavHost with the stored navigation
 * controller, screen state, modifier, transition provider and action callback, then returns Unit
 * as Function2 requires.
 */
package app.compose.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostDialogContent implements Function2 {

    public final NavHostController navController;

    public final ScreenState screenState;

    public final Modifier modifier;

    public final ComposeTransitionProvider transitionProvider;

    public final Function1 onAction;
    /**
     * Compose change bits handed on to the nested call; bit 1 is OR-ed in before
     * updateChangedFlags converts them.
     */
    public final int changedFlags;

    public NavHostDialogContent(NavHostController navController, ScreenState screenState, Modifier modifier, ComposeTransitionProvider transitionProvider, Function1 onAction, int changedFlags) {
        this.navController = navController;
        this.screenState = screenState;
        this.modifier = modifier;
        this.transitionProvider = transitionProvider;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only the first argument, the Composer, is used; the second argument is ignored.
        Composer composer = (Composer) p0;

        ComposeNavHost.DialogNavHost(navController, screenState, modifier, transitionProvider, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}
