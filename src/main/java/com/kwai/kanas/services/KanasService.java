package com.kwai.kanas.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.kwai.kanas.db.greendao.DaoMaster2;
import com.kwai.kanas.db.greendao.LogRecord2;
import com.kwai.kanas.db.greendao.LogRecordDao;

import app.evmero.service.LocalEvmeroService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The analytics service that im.sdk.evmero.Analytics binds to: it takes the serialized report
 * events through its binder (app.evmero.service.LocalEvmeroService), keeps them in memory, and on
 * flush stores them as log records (com.kwai.kanas.db, table LOG_RECORD, not yet uploaded). All
 * work runs on the service's own thread.
 */
public class KanasService extends Service {

    private static final String TAG = "KanasService";
    private static final String DB_NAME = "kanas_log.db";
    private static final int STAT_NOT_UPLOADED = 0;

    private HandlerThread mThread;
    private Handler mHandler;
    private LocalEvmeroService mBinder;
    private LogRecordDao mLogRecordDao;
    private final List<byte[]> mPending = new ArrayList<>();
    private volatile String mSessionId;

    @Override
    public void onCreate() {
        super.onCreate();
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        mBinder = new LocalEvmeroService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.post(this::flushEvents);
        mThread.quitSafely();
        super.onDestroy();
    }

    /** The service's worker thread. */
    public Handler getHandler() {
        return mHandler;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /** Takes one serialized event batch (the first length bytes of data) for the next flush. */
    public void writeEvents(byte[] data, int length) {
        if (data == null || length <= 0) {
            return;
        }
        final byte[] copy = Arrays.copyOf(data, Math.min(length, data.length));
        mHandler.post(() -> mPending.add(copy));
    }

    /** Stores the events taken since the last flush; call on the service's thread. */
    public void flushEvents() {
        if (mPending.isEmpty()) {
            return;
        }
        List<LogRecord2> records = new ArrayList<>(mPending.size());
        for (byte[] content : mPending) {
            LogRecord2 record = new LogRecord2();
            record.setContent(content);
            record.setUploadFailedCount(0);
            record.setUploadStat(STAT_NOT_UPLOADED);
            records.add(record);
        }
        try {
            if (mLogRecordDao == null) {
                mLogRecordDao = DaoMaster2.newDevSession(getApplicationContext(), DB_NAME).getLogRecordDao();
            }
            mLogRecordDao.insertInTx(records);
            mPending.clear();
        } catch (RuntimeException e) {
            // the events stay pending and are stored with the next flush
            Log.w(TAG, "storing events failed", e);
        }
    }
}
