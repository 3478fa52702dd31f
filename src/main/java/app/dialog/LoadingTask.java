/*
 * Runs one background job as an AsyncTask while a ProgressDialogFragment is on screen, and can
 * also expose that job as an RxJava Observable. onPreExecute shows the dialog using the message,
 * cancelable flag and progress values set beforehand. onPostExecute or onCancelled then dismisses
 * it and calls the success or error callback. The Builder collects the dialog settings and, on
 * each subscription, builds a fresh task through createRunner. It wraps that task in
 * ObservableRunner, which connects the callbacks to the observer before calling execute. The
 * message and progress setters may also be called while the job runs, and they forward the change
 * to the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.common.LocalException;
import android.os.AsyncTask;

import app.functional.Transformer;
import app.functional.ValueCallback2;
import app.ui.widget.ProgressDialogFragment;
import app.util2.NetworkErrors;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 显示进度条，执行后台任务。
 *
 * @param <A> 任务参数类型
 * @param <K> 任务执行结果类型
 */
public abstract class LoadingTask<A, K> extends AsyncTask<A, Integer, K>
        implements DialogInterface.OnCancelListener {
    public FragmentActivity mContext;
    public CharSequence mMessage;
    public boolean cancelable;
    public boolean indeterminate;
    public int max;
    public int mValue;
    public DialogInterface.OnDismissListener mListener;
    @Nullable
    public ValueCallback2<Throwable> errorCallback;
    @Nullable
    public ValueCallback2<K> successCallback;
    /**
     * Set in onPreExecute and reset to null when the task ends or when showing fails; every dialog
     * update checks it first.
     */
    public ProgressDialogFragment dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public LoadingTask(FragmentActivity context) {
        mContext = context;
        // Default title, used unless setMessage replaces it before execute.
        mMessage = "刷啊，就快好了！";
        cancelable = true;
    }

    public LoadingTask<A, K> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Resolves the string through the activity at once. Unlike the CharSequence overload, it does
     * not update a dialog that is already shown.
     */
    public LoadingTask<A, K> setMessage(@StringRes int stringId) {
        mMessage = mContext.getString(stringId);
        return this;
    }

    private LoadingTask<A, K> setErrorCallback(@Nullable ValueCallback2<Throwable> errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    private LoadingTask<A, K> setSuccessCallback(@Nullable ValueCallback2<K> successCallback) {
        this.successCallback = successCallback;
        return this;
    }

    private void setDismissListener(DialogInterface.OnDismissListener listener) {
        mListener = listener;
    }

    /**
     * Can be called from the background job: the title change is posted to the UI thread, and any
     * failure from a dialog that is already gone is swallowed.
     */
    public LoadingTask<A, K> setMessage(CharSequence message) {
        mMessage = message;
        if (dialog != null) {
            mContext.runOnUiThread(() -> {
                try {
                    dialog.setTitle(mMessage);
                } catch (Throwable ignored) {
                }
            });
        }
        return this;
    }

    /**
     * Before execute, only the values are stored and onPreExecute applies them. Once the dialog
     * exists, the pair goes through publishProgress so that onProgressUpdate applies it on the
     * main thread.
     */
    public LoadingTask<A, K> updateProgress(int value, int max) {
        mValue = value;
        this.max = max;
        if (dialog != null) {
            publishProgress(value, max); // 转到主线程更新UI
        }
        return this;
    }

    /**
     * The flag is passed to setCanceledOnTouch, both here and again in onPreExecute.
     */
    private void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (dialog != null) {
            dialog.setCanceledOnTouch(this.indeterminate);
        }
    }

    public void logError(Throwable e) {
        NetworkErrors.showError(e, "");
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return mValue;
    }

    /**
     * Called by the dialog when the user cancels it; it is registered only when cancelable is
     * true. After notifying cancelListener, it cancels the task with interruption, so AsyncTask
     * calls onCancelled instead of onPostExecute.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
        cancel(true);
    }

    @Override
    public void onCancelled() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable ignore) {
            }
            dialog = null;
        }
        if (errorCallback != null) {
            errorCallback.accept(new LocalException(LocalException.Type.CANCEL));
        }
    }

    @Override
    public void onPostExecute(K result) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable ignore) {
            }
            dialog = null;
        }
        if (successCallback != null) {
            successCallback.accept(result);
        }
    }

    @Override
    public void onPreExecute() {
        dialog = new ProgressDialogFragment();
        dialog.setCancelable(cancelable);
        if (cancelable) {
            dialog.setOnCancelListener(this);
        }
        dialog.setCanceledOnTouch(indeterminate);
        dialog.setOnDismissListener(new DismissForwarder(this));
        if (mMessage != null) {
            dialog.setTitle(mMessage);
        }
        // With the Builder default progressMax of 0, no progress values are set. setProgress(3,
        // 10) would start the bar at 3 of 10.
        if (max > 0) {
            dialog.setProgressValues(mValue, max);
        }
        // If showing throws, dialog is reset to null and the job still runs without a dialog;
        // later message and progress updates then do nothing.
        try {
            dialog.show(mContext.getSupportFragmentManager(), "runner");
        } catch (Exception e) {
            dialog = null;
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (dialog != null) {
            if (values != null && values.length > 1) {
                dialog.update(values[0], values[1]);
            }
        }
    }

    /**
     * Collects dialog settings. Each run method returns an Observable that builds and starts a new
     * LoadingTask for every subscription.
     */
    public static class Builder {
        public FragmentActivity activity;
        @StringRes
        public int messageResId;
        public String message;
        public int progress;
        public int progressMax;
        public boolean cancelableOnTouchOutside;
        public DialogInterface.OnDismissListener listener;
        public DialogInterface.OnCancelListener cancelListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * The two setMessage overloads clear each other, so the last call wins. createRunner
         * prefers the text over the resource id.
         */
        public Builder setMessage(String message) {
            messageResId = 0;
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            messageResId = message;
            this.message = null;
            return this;
        }

        public Builder setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.cancelableOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setProgress(int progress, int progressMax) {
            this.progress = progress;
            this.progressMax = progressMax;
            return this;
        }

        /**
         * Observable.just(this).flatMap defers createRunner until subscription. Subscribing twice
         * therefore runs the job twice on separate AsyncTasks, since an AsyncTask can execute only
         * once.
         */
        public <T, R> Observable<R> runWith(T param, Transformer<T, R> task) {
            return Observable
                    .just(this)
                    .flatMap(new Function<Builder,
                            ObservableSource<? extends R>>() {
                        @Override
                        public ObservableSource<? extends R> apply(Builder builder)
                                throws Exception {
                            LoadingTask<T, R> loadingTask = createRunner(task);
                            return new ObservableRunner<>(loadingTask, param);
                        }
                    });
        }

        public Observable<Void> runInBackground(Runnable runnable) {
            return Observable
                    .just(this)
                    .flatMap(new Function<Builder,
                            ObservableSource<? extends Void>>() {
                        @Override
                        public ObservableSource<? extends Void> apply(Builder builder)
                                throws Exception {
                            // The wrapped job always returns null, so ObservableRunner never calls
                            // onNext and the subscriber sees only onComplete or onError.
                            LoadingTask<Void, Void> loadingTask = createRunner((Transformer<Void, Void>) unused -> {
                                runnable.run();
                                return null;
                            });
                            return new ObservableRunner<>(loadingTask, null);
                        }
                    });
        }

        /**
         * cancelableOnTouchOutside feeds both setCancelable and setIndeterminate, so one flag
         * decides whether the dialog is cancelable and whether an outside touch cancels it.
         * updateProgress here only stores the values, because the new task has no dialog yet.
         */
        private <T, R> LoadingTask<T, R> createRunner(Transformer<T, R> task) {
            LoadingTask<T, R> loadingTask = new BackgroundTask<>(this, activity, task);
            if (message != null) {
                loadingTask.setMessage(message);
            } else if (messageResId != 0) {
                loadingTask.setMessage(messageResId);
            }
            loadingTask.setCancelable(cancelableOnTouchOutside);
            loadingTask.updateProgress(progress, progressMax);
            loadingTask.setDismissListener(listener);
            loadingTask.setIndeterminate(cancelableOnTouchOutside);
            return loadingTask;
        }
    }

    /**
     * The adapter emits a non-null result through onNext, then calls onComplete. Disposing it
     * cancels the AsyncTask, and isDisposed reflects that cancellation.
     */
    private static class ObservableRunner<T, R> extends Observable<R> implements Disposable {
        public T param;
        public LoadingTask<T, R> runner;
        public Observer<? super R> observer;

        public ObservableRunner(LoadingTask<T, R> runner, T param) {
            this.runner = runner;
            this.param = param;
        }

        @Override
        public void dispose() {
            // Cancelling makes the AsyncTask call onCancelled rather than onPostExecute. Both
            // callbacks check observer, so once it is null a disposed subscriber receives no
            // terminal event.
            runner.cancel(true);
            observer = null;
        }

        @Override
        public boolean isDisposed() {
            return runner.isCancelled();
        }

        @Override
        public void subscribeActual(Observer<? super R> observer) {
            // onSubscribe comes before execute so the subscriber can dispose even before the job
            // starts. Both callbacks read this.observer at delivery time rather than capturing it.
            this.observer = observer;
            observer.onSubscribe(this);
            runner.setSuccessCallback(result -> {
                Observer<? super R> current = this.observer;
                if (current == null) {
                    return;
                }
                // A null result, which is always the case for runInBackground, skips onNext but
                // still completes.
                if (result != null) {
                    current.onNext(result);
                }
                current.onComplete();
            });
            runner.setErrorCallback(e -> {
                Observer<? super R> current = this.observer;
                if (current != null) {
                    current.onError(e);
                }
            });
            // execute runs onPreExecute at once and later delivers the result through the
            // callbacks, so both callbacks must be set before this call.
            this.runner.execute(this.param);
        }
    }
}
