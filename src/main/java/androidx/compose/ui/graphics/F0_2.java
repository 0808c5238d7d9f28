/*
 * Groups three unrelated helpers: an RxJava single built from a flowable, a string built by
 * appending a list and a character, and a text inclusion check that defers to the any-overlap
 * strategy.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;

import java.util.List;

import io.reactivex.Flowable;

public final class F0_2 implements TextInclusionStrategy {
    public static io.reactivex.internal.operators.flowable.FlowableElementAtSingle a(Flowable flowable, Flowable flowable2) {
        // The first argument is only checked for null, since getClass throws NullPointerException
        // on null; the single is built from the second argument.
        flowable.getClass();
        return new io.reactivex.internal.operators.flowable.FlowableElementAtSingle(flowable2, 0, null);
    }

    /**
     * The result also contains whatever sb already held.
     */
    public static String b(StringBuilder sb, List list, char direction) {
        sb.append(list);
        sb.append(direction);
        return sb.toString();
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.getAnyOverlap().isIncluded(rect, rect2);
    }
}
