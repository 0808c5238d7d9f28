// Stand-in for androidx.transition.AutoTransition (AndroidX Transition), written from the app's calls:
// the default transition (fade out, move, fade in, in sequence).
package androidx.transition;

public class AutoTransition extends TransitionSet {
    public AutoTransition() {
        setOrdering(ORDERING_SEQUENTIAL);
    }
}
