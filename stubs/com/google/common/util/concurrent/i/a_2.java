// Stand-in for a shrunk, package-private class of Guava's futures: the aggregate of several input
// futures. Guava's own class (served as a jar) can't be reached by any public name, so only the
// callback that the app's runnable calls stands here.
package com.google.common.util.concurrent.i;

import com.google.common.collect.ImmutableCollection;

public abstract class a_2 {
    /** Called when one of the given input futures is done; the aggregate completes once all are. */
    public abstract void q(ImmutableCollection<?> futures);
}
