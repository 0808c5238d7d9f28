package app.reactive;

import androidx.annotation.Nullable;

/**
 * A two-argument function that Rx operators (zip, combineLatest) take. In Java so that apply may
 * take and give nulls: the app's implementations pass any value through.
 */
public interface BiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    @Override
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
