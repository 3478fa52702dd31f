/*
 * Subscribes to a Fresco data source of encoded bytes and copies the final result into a uniquely
 * named file under the app cache directory, then hands that file to subclass callbacks. Progress
 * updates reach onProgress until the finished flag is set by a success or a failure. Subclasses
 * supply onProgress, onFailure and onSuccess, which run on whatever executor the data source was
 * subscribed with.
 */
package app.image.loader;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import androidx.annotation.WorkerThread;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.datasource.DataSource;
import com.github.piasy.biv.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseFileDownloadConsumer extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

    /**
     * Named from the current milliseconds and the sequence counter, for example <millis>_3 for the
     * third consumer, so two consumers created in the same millisecond still get different files.
     */
    public final File tempFile;
    public static int sequence;
    public volatile boolean finished;

    public BaseFileDownloadConsumer(Context context) {
        tempFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + nextSequence());
    }

    /**
     * Synchronized so that concurrent constructors each get a distinct, increasing number.
     */
    public static synchronized int nextSequence() {
        return ++sequence;
    }

    @Override
    public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // Intermediate results are skipped, and only the final result is written to the file.
        if (!dataSource.isFinished()) {
            return;
        }
        CloseableReference<PooledByteBuffer> result = dataSource.getResult();
        if (result != null) {
            InputStream pooledByteBuffer = null;
            OutputStream os = null;
            try {
                pooledByteBuffer = new PooledByteBufferInputStream(result.get());
                os = new FileOutputStream(tempFile);
                IOUtils.copy(pooledByteBuffer, os);
                // Set before onSuccess so that any later progress callback is suppressed.
                finished = true;
                onSuccess(tempFile);
            } catch (IOException e) {
                onFailure(e);
            } finally {
                // Releases the pooled buffer reference whether or not the copy succeeded. Errors
                // from closing the streams are swallowed and report nothing further.
                CloseableReference.closeSafely(result);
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
    public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!finished) {
            // getProgress is a fraction from 0 to 1, and the cast truncates, so 0.456 becomes 45.
            onProgress((int) (dataSource.getProgress() * 100));
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // The data source's own failure cause is not forwarded; subscribers always receive a
        // RuntimeException with a fixed message.
        finished = true;
        onFailure(new RuntimeException("onFailureImpl"));
    }

    @WorkerThread
    public abstract void onProgress(int progress);

    @WorkerThread
    public abstract void onFailure(Throwable t);

    @WorkerThread
    public abstract void onSuccess(File image);
}
