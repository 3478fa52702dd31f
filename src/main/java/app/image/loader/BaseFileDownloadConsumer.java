package app.image.loader;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import e.b.X;

import i.l.e.j.c_2;
import i.l.f.d_2;
import i.n.b.a.d.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the fetched bytes to a new file in the app cache directory. It then reports success,
 * failure or percentage progress to subclasses.
 */
public abstract class BaseFileDownloadConsumer extends d_2<c_2<PooledByteBuffer>> {

    public final File tempFile;
    public static int sequence;
    public volatile boolean finished;

    public BaseFileDownloadConsumer(Context context) {
        // The name combines the current time in milliseconds with a process-wide counter, e.g.
        // "<millis>_3". Two consumers created in the same millisecond still get distinct files.
        tempFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + nextSequence());
    }

    public static synchronized int nextSequence() {
        return ++sequence;
    }

    @Override
    public void g(i.l.f.e_2<c_2<PooledByteBuffer>> dataSource) {
        // Results that are not yet finished are ignored. A finished source with a null result
        // reports nothing.
        if (!dataSource.isFinished()) {
            return;
        }
        c_2<PooledByteBuffer> result = dataSource.getResult();
        if (result != null) {
            InputStream pooledByteBuffer = null;
            OutputStream os = null;
            try {
                pooledByteBuffer = new i.l.e.i.h_2(result.get());
                os = new FileOutputStream(tempFile);
                b_2.copy(pooledByteBuffer, os);
                // Set before onSuccess so that later progress events are dropped. It is volatile
                // because events may arrive on other threads.
                finished = true;
                onSuccess(tempFile);
            } catch (IOException e) {
                onFailure(e);
            } finally {
                // The result reference is released on every path. Errors while closing either
                // stream are ignored.
                c_2.e(result);
                if (pooledByteBuffer != null) {
                    try {
                        pooledByteBuffer.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }

                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
    }

    @Override
    public void d(i.l.f.e_2<c_2<PooledByteBuffer>> dataSource) {
        if (!finished) {
            // Scales the source's fraction to a percentage, e.g. 0.42 becomes 42.
            onProgress((int) (dataSource.getProgress() * 100));
        }
    }

    @Override
    public void f(i.l.f.e_2<c_2<PooledByteBuffer>> dataSource) {
        finished = true;
        onFailure(new RuntimeException("onFailureImpl"));
    }

    @X
    public abstract void onProgress(int progress);

    @X
    public abstract void onFailure(Throwable t);

    @X
    public abstract void onSuccess(File image);
}
