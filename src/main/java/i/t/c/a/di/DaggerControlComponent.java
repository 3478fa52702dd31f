/*
 * Wires the control graph by hand: the constructor runs initialize once, which wraps every factory
 * in DoubleCheck so each binding is built lazily on its first get() and then reused, matching the
 * @Singleton scopes. Nothing is created until controlManager() is called; that first call pulls
 * config, store, sink, the three channels and the tag, which in turn create the context, logger
 * and Room database. Callers obtain an instance through builder(), which insists on both modules.
 */
package i.t.c.a.di;

import android.content.Context;

import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import app.log.control.core.ControlLogger;
import channel.delay.ChannelController;
import app.log.control.core.config.ControlConfig;
import channel.factory.ChannelProvider;
import channel.factory.ControlManager;
import app.log.control.core.store.LogRecordRepository;
import app.log.control.core.store.UploadStore;
import app.log.control.core.upload.UploadSink;
import app.log.control.core.upload.UploadSinkFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerControlComponent implements ControlComponent {
    public Provider<Context> contextProvider;

    public Provider<ControlConfig> configProvider;

    public Provider<ControlLogger> loggerProvider;

    public Provider<LogRecordDatabase> databaseProvider;

    public Provider<UploadStore> uploadStoreProvider;

    public Provider<UploadSink> uploadSinkProvider;

    public Provider<ChannelController> realtimeChannelProvider;

    public Provider<ChannelController> highFreqChannelProvider;

    public Provider<ChannelController> normalChannelProvider;

    public Provider<String> controlLogTagProvider;

    public Provider<ControlManager> controlManagerProvider;

    public DaggerControlComponent(AppContextModule contextModuleParam, ControlModule controlModuleParam) {
        initialize(contextModuleParam, controlModuleParam);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Order matters: each provider is passed into later factories as the current field value, so a
     * dependency must be assigned before any line that uses it, or that factory would hold null
     * and fail on its first get().
     */
    private void initialize(final AppContextModule contextModuleParam,
                            final ControlModule controlModuleParam) {
        this.configProvider = DoubleCheck.provider(ControlConfigFactory.create(controlModuleParam));
        this.loggerProvider = DoubleCheck.provider(ControlLoggerFactory.create(controlModuleParam));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(contextModuleParam));
        this.databaseProvider = DoubleCheck.provider(LogDatabaseFactory.create(controlModuleParam, contextProvider));
        // LogRecordRepository and UploadSinkFactory are handed straight to DoubleCheck, so they
        // act as providers themselves, sharing the one logger, database and context instances.
        this.uploadStoreProvider = DoubleCheck.provider(new LogRecordRepository(loggerProvider, databaseProvider));
        this.uploadSinkProvider = DoubleCheck.provider(new UploadSinkFactory(contextProvider, databaseProvider, loggerProvider));
        this.realtimeChannelProvider = DoubleCheck.provider(RealtimeChannelFactory.create(controlModuleParam, contextProvider, uploadStoreProvider, uploadSinkProvider));
        this.highFreqChannelProvider = DoubleCheck.provider(HighFreqChannelFactory.create(controlModuleParam, contextProvider, uploadStoreProvider, uploadSinkProvider));
        this.normalChannelProvider = DoubleCheck.provider(NormalChannelFactory.create(controlModuleParam, contextProvider, uploadStoreProvider, uploadSinkProvider));
        this.controlLogTagProvider = DoubleCheck.provider(ControlLogTagFactory.create(controlModuleParam));
        // ControlManager depends on the same store and sink singletons the channels received, so
        // all four share one UploadStore and one UploadSink.
        this.controlManagerProvider = DoubleCheck.provider(ChannelProvider.create(configProvider, uploadStoreProvider, uploadSinkProvider, realtimeChannelProvider, highFreqChannelProvider, normalChannelProvider, controlLogTagProvider));
    }

    @Override
    public ControlManager controlManager() {
        // Returns the same ControlManager on every call; the first call creates it and its whole
        // dependency chain.
        return controlManagerProvider.get();
    }

    public static final class ComponentBuilder {
        public AppContextModule contextModule;

        public ControlModule controlModule;

        public ComponentBuilder() {

        }

        /**
         * Both modules are required; checkBuilderRequirement throws IllegalStateException naming
         * the missing module class.
         */
        public ControlComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, AppContextModule.class);
            Preconditions.checkBuilderRequirement(controlModule, ControlModule.class);
            return new DaggerControlComponent(contextModule, controlModule);
        }

        public ComponentBuilder setContextModule(AppContextModule contextModule) {
            // Null is rejected here at set time rather than deferred to build().
            if (contextModule == null) {
                throw new NullPointerException();
            }
            this.contextModule = contextModule;
            return this;
        }

        public ComponentBuilder setControlModule(ControlModule controlModule) {
            if (controlModule == null) {
                throw new NullPointerException();
            }
            this.controlModule = controlModule;
            return this;
        }
    }
}
