/*
 * Base list adapter that loads its items off the main thread and reports them to a DataListener.
 * startLoad runs a LoadPhotosTask on the ThreadPool executor; the task calls the subclass's
 * queryPhotos in the background and hands the result to onLoadFinished on the main thread, which
 * replaces the list and notifies the listener. Single items found during a query go through
 * postToMainThread, which relays them to onItemPosted on the main thread.
 */
package app.chat.message.photo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import android.os.AsyncTask;

import app.feed.list2.BaseListAdapter;
import app.thread.ThreadPool;

import java.util.Collection;

public abstract class BasePhotoAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {
    public Handler mHandler;
    public Context mContext;
    public DataListener<T> listener;
    public ResultDispatcher resultDispatcher;

    /**
     * Non-null only while a load is pending or running; LoadPhotosTask sets it back to null when
     * it finishes or is cancelled.
     */
    public AsyncTask<Bundle, Integer, Collection<T>> loadTask;

    public BasePhotoAdapter(Context context) {
        mHandler = new Handler(context.getMainLooper());
        resultDispatcher = new ResultDispatcher();
        mContext = context;
    }

    public void postToMainThread(T item) {
        if (listener != null) {
            // The dispatcher holds one value, so if several posts are queued before it runs, each
            // run reports the latest item set; a null item cancels pending runs instead.
            resultDispatcher.set(item);
            if (item == null) {
                mHandler.removeCallbacks(resultDispatcher);
            } else {
                mHandler.post(resultDispatcher);
            }
        }
    }

    public void startLoad(Bundle arg) {
        // A load in progress is left alone; a new one starts only when none exists or the last one
        // was cancelled.
        if (loadTask == null || loadTask.isCancelled()) {
            loadTask = new LoadPhotosTask<>(this);
            loadTask.executeOnExecutor(
                    ThreadPool.getExecutor(), arg);
        }
    }

    public void setListener(DataListener<T> listener) {
        this.listener = listener;
    }

    public void onLoadFinished(Collection<T> collection) {
        clear();
        addAll(collection);
        if (listener != null) {
            listener.onDataLoaded(collection);
        }
    }

    public void cancel() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public Context getContext() {
        return mContext;
    }

    public interface DataListener<T> {
        void onDataLoaded(Collection<T> collection);

        void onItemPosted(T item);
    }

    private class ResultDispatcher implements Runnable {

        public T value;

        @Override
        public synchronized void run() {
            if (null != listener && value != null) {
                listener.onItemPosted(value);
            }
        }

        public synchronized void set(T item) {
            value = item;
        }
    }

    public abstract Collection<T> queryPhotos(AsyncTask<Bundle, Integer, Collection<T>> task, Bundle arg);
}
