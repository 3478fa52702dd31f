/*
 * Dagger module that turns one ControlConfig and a log tag into the singleton bindings of the
 * upload graph: the Room log database, three ChannelControllers told apart by @Named qualifier,
 * and the config, logger and tag themselves. The channel controllers differ only in their Channel
 * value, per-channel config and the millisecond value passed last. The static helpers read device
 * and storage facts. Provider methods read config each time they run, so config must be non-null
 * before the component first builds these bindings.
 */
package i.t.c.a.di;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.log.control.core.ControlLogger;
import channel.delay.ChannelController;
import app.log.control.core.config.ControlConfig;
import app.log.control.core.store.UploadStore;
import app.log.control.core.upload.UploadSink;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;
import com.kuaishou.android.vader.persistent.LogRecordDatabaseLite;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ControlModule {

    /**
     * 1,048,576 bytes (1024 × 1024), kept as a long.
     */
    public static final long ONE_MEGABYTE = 1L * 1024 * 1024;

    public ControlConfig config;
    public String logTag;

    public ControlModule(ControlConfig config, String logTag) {
        this.config = config;
        this.logTag = logTag;
    }

    @Provides
    @Singleton
    public LogRecordDatabase createDatabase(Context context) {
        // The mode comes from provideJournalMode and is logged as a use_mode event before the
        // builder runs, so the log shows which mode was picked.
        RoomDatabase.JournalMode journalMode = provideJournalMode(context, config);
        config.logger().logEvent("use_mode", "mode: " + journalMode);
        LogRecordDatabase database = Room.databaseBuilder(context, LogRecordDatabaseLite.class, config.databaseName())
                .setJournalMode(journalMode)
                .build();
        return database;
    }

    @Provides
    @Named("channel.realtime")
    @Singleton
    public ChannelController createRealtimeChannel(final Context context, UploadStore uploadStore, UploadSink uploadSink) {
        // Last argument is 100 ms; TimeUnit.MILLISECONDS.toMillis returns its input unchanged.
        return new ChannelController(context, Channel.REAL_TIME, config.logger()
                , config.realTimeChannelConfig(), uploadStore, uploadSink, TimeUnit.MILLISECONDS.toMillis(100));
    }

    @Provides
    @Named("channel.highFreq")
    @Singleton
    public ChannelController createHighFreqChannel(final Context context, UploadStore uploadStore, UploadSink uploadSink) {
        return new ChannelController(context, Channel.HIGH_FREQ, config.logger()
                , config.highFreqChannelConfig(), uploadStore, uploadSink, TimeUnit.SECONDS.toMillis(5));
    }

    @Provides
    @Named("channel.normal")
    @Singleton
    public ChannelController createNormalChannel(final Context context, UploadStore uploadStore, UploadSink uploadSink) {
        // Normal channel uses 2 minutes, i.e. 120000 ms, against 5000 ms for high-frequency and
        // 100 ms for realtime.
        return new ChannelController(context, Channel.NORMAL, config.logger()
                , config.normalChannelConfig(), uploadStore, uploadSink, TimeUnit.MINUTES.toMillis(2));
    }

    @Provides
    @Named("controlConfig.log")
    @Singleton
    public String provideControlLogTag() {
        return logTag;
    }

    @Provides
    @Singleton
    public ControlLogger provideControlLogger() {
        return config.logger();
    }

    @Provides
    @Singleton
    public ControlConfig provideControlConfig() {
        return config;
    }

    public static RoomDatabase.JournalMode provideJournalMode(Context context, ControlConfig config) {
        // Returns AUTOMATIC, leaving the choice of journal mode to Room.
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        int sdkInt = Build.VERSION.SDK_INT;
        return journalMode;
    }

    public static boolean isLegacyDevice() {
        int sdkInt = Build.VERSION.SDK_INT;
        return false;
    }

    public static long getAvailableBytes(File dir) {
        StatFs stats = new StatFs(dir.getPath());
        int sdkInt = Build.VERSION.SDK_INT;
        // Free bytes = block size × available blocks, both as longs, e.g. 4096 × 2000 = 8,192,000.
        return stats.getBlockSizeLong() * stats.getAvailableBlocksLong();
    }

}
