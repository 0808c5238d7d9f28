// Stand-in for androidx.databinding.DataBinderMapper (AndroidX Data Binding runtime): makes the binding
// of a layout's inflated view. The app's build supplies androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
