package app.log.control.core.store;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import javax.inject.Provider;

import app.log.control.core.ControlLogger;
import dagger.internal.Factory;

/**
 * Makes the {@link UploadStore} of the control component from its logger and database.
 */
public final class LogRecordRepository implements Factory<UploadStore> {
    private final Provider<ControlLogger> loggerProvider;
    private final Provider<LogRecordDatabase> databaseProvider;

    public LogRecordRepository(Provider<ControlLogger> loggerProvider, Provider<LogRecordDatabase> databaseProvider) {
        this.loggerProvider = loggerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public UploadStore get() {
        return new UploadStore(loggerProvider.get(), databaseProvider.get());
    }
}
