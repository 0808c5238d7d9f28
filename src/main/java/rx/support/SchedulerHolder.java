/*
 * Builds the shared RxScheduler instances once, when this class is first initialized. Each public
 * scheduler field hands a Callable supplier to SchedulerPlugins.initScheduler and keeps the
 * RxScheduler it returns. Each supplier's call() returns the static instance of a matching nested
 * holder class. The JVM initializes a nested class only on first access, so each underlying
 * scheduler object is constructed the first time its supplier's call() runs, not when
 * SchedulerHolder loads.
 */
package rx.support;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import plugins.SchedulerPlugins;

import reactive.RxScheduler;

public final class SchedulerHolder {

    /**
     * Static fields are initialized in textual order, so these three initScheduler calls run
     * before the static block below.
     */
    public static final RxScheduler singleScheduler = SchedulerPlugins.initScheduler(new SingleSupplier());

    public static final RxScheduler computationScheduler = SchedulerPlugins.initScheduler(new ComputationSupplier());

    public static final RxScheduler ioScheduler = SchedulerPlugins.initScheduler(new IoSupplier());

    /** The app's background scheduler: one thread, tasks in order (RxSchedulers' backgroundScheduler). */
    public static final RxScheduler background = new RxScheduler(com.quavenor.core.rx.RxSchedulers.INSTANCE.getBackgroundScheduler());

    static {
        TrampolineScheduler scheduler = TrampolineScheduler.instance();
        // initialized here but not kept in a field
        SchedulerPlugins.initScheduler(new TrampolineSupplier());
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() {
            return ComputationHolder.instance;
        }
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public final Object call() {
            return SingleHolder.instance;
        }
    }

    public static final class TrampolineSupplier implements Callable {
        @Override
        public final Object call() {
            return TrampolineHolder.instance;
        }
    }

    public static final class IoSupplier implements Callable {
        @Override
        public final Object call() {
            return IoHolder.instance;
        }
    }

    /**
     * Holder idiom: instance is created under the JVM's class-initialization lock on first access,
     * so concurrent first calls still build only one scheduler.
     */
    public static final class SingleHolder {

        public static final io.reactivex.internal.schedulers.SingleScheduler instance = new io.reactivex.internal.schedulers.SingleScheduler();
    }

    public static final class TrampolineHolder {

        public static final io.reactivex.internal.schedulers.NewThreadScheduler instance = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }

    public static final class IoHolder {

        public static final io.reactivex.internal.schedulers.IoScheduler instance = new io.reactivex.internal.schedulers.IoScheduler();
    }

    public static final class ComputationHolder {

        public static final io.reactivex.internal.schedulers.ComputationScheduler instance = new io.reactivex.internal.schedulers.ComputationScheduler();
    }
}
