/*
 * Returns on every call the same ArrayList given at construction, uncopied, so later changes to
 * that list are visible to callers.
 */
package kotlin.reflect.descriptors;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListHolder implements Function0 {
    public final ArrayList list;

    public ListHolder(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
