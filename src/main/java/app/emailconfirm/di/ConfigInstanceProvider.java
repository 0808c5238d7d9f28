package app.emailconfirm.di;

import config.GlobalConfig;

public final class ConfigInstanceProvider implements po.c_2 {
    @Override
    public final Object get() {
        GlobalConfig config = GlobalConfig.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(config);
        return config;
    }
}
