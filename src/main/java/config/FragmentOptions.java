package config;

import com.quavenor.core.ui.fragment.IQFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Options of a screen: the callback that runs on its fragment. */
public interface FragmentOptions {
    Function1<IQFragment, Unit> createFragmentCallback();
}
