package app.log.control.core.upload;

import android.content.Context;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import javax.inject.Provider;

import app.log.control.core.ControlLogger;
import dagger.internal.Factory;

/**
 * Makes the {@link UploadSink} of the control component.
 */
public final class UploadSinkFactory implements Factory<UploadSink> {
    private final Provider<Context> contextProvider;
    private final Provider<LogRecordDatabase> databaseProvider;
    private final Provider<ControlLogger> loggerProvider;

    public UploadSinkFactory(Provider<Context> contextProvider, Provider<LogRecordDatabase> databaseProvider,
            Provider<ControlLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public UploadSink get() {
        return new UploadSink(contextProvider.get(), databaseProvider.get(), loggerProvider.get());
    }
}
