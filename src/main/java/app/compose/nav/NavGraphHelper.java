package app.compose.nav;

import androidx.navigation.NavGraphBuilder;

import java.util.Collections;
import java.util.List;

/**
 * Adds composable screens to a navigation graph: under a route (a {@link ScreenState} or a route
 * name), or under a destination id with its arguments and deep links. The content is the screen's
 * composable lambda.
 */
public final class NavGraphHelper {

    private NavGraphHelper() {
    }

    /** Adds a screen under [route], with no arguments and no deep links. */
    public static void addRoute(NavGraphBuilder builder, Object route, Object content) {
        builder.addDestination(new NavGraphBuilder.Destination(route, Collections.emptyList(), Collections.emptyList(), content));
    }

    /** Adds a screen under the destination id, with its arguments and deep links. */
    public static void addDestination(NavGraphBuilder builder, int destinationId, List<Object> arguments, List<Object> deepLinks, Object content) {
        builder.addDestination(new NavGraphBuilder.Destination(new ScreenState(destinationId), arguments, deepLinks, content));
    }

    /** The same as {@link #addRoute}, under the name some callers use. */
    public static void composableRoute(NavGraphBuilder builder, Object route, Object content) {
        addRoute(builder, route, content);
    }

    /** The same as {@link #addRoute}, under the name some callers use. */
    public static void destination(NavGraphBuilder builder, Object route, Object content) {
        addRoute(builder, route, content);
    }

    /** The same as {@link #addDestination}, under the name some callers use. */
    public static void composableDestination(NavGraphBuilder builder, int destinationId, List<Object> arguments, List<Object> deepLinks, Object content) {
        addDestination(builder, destinationId, arguments, deepLinks, content);
    }
}
