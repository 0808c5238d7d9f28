// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView), written from
// the app's calls: the default animator of a RecyclerView; item changes show at once.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
