// Stand-in for androidx.transition.TransitionManager (AndroidX Transition), written from the app's
// calls. A delayed transition ends at once: the scene root takes the state the app gives it right after
// the call, and on the next message of its looper the transition's listeners hear start and end.
package androidx.transition;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class TransitionManager {
    private static final WeakHashMap<ViewGroup, List<Transition>> sPending = new WeakHashMap<>();

    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        beginDelayedTransition(sceneRoot, null);
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        final Transition running = transition == null ? new AutoTransition() : transition;
        List<Transition> pending = sPending.get(sceneRoot);
        if (pending == null) {
            pending = new ArrayList<>();
            sPending.put(sceneRoot, pending);
        }
        pending.add(running);
        running.dispatchStart();
        sceneRoot.post(() -> finish(sceneRoot, running));
    }

    private static void finish(ViewGroup sceneRoot, Transition transition) {
        List<Transition> pending = sPending.get(sceneRoot);
        if (pending == null || !pending.remove(transition)) return;
        if (pending.isEmpty()) sPending.remove(sceneRoot);
        transition.dispatchEnd();
    }

    /** Ends the transitions still pending on sceneRoot now. */
    public static void endTransitions(ViewGroup sceneRoot) {
        List<Transition> pending = sPending.remove(sceneRoot);
        if (pending == null) return;
        for (Transition t : pending) t.dispatchEnd();
    }
}
