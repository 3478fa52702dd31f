/*
 * Builds four shared RxJava schedulers once, at class load: the Android main thread, the shared
 * async executor, and two separate executors from ThreadPool.newExecutor, one named for API calls
 * and one for uploads.
 */
package app.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppSchedulers
{
    public static final Scheduler ASYNC;
    public static final Scheduler MAIN;
    public static final Scheduler NETWORKING;
    public static final Scheduler UPLOAD;
static
{
MAIN = AndroidSchedulers.mainThread();
NETWORKING = Schedulers.from(ThreadPool.newExecutor("retrofit-api-thread", 4));
ASYNC = Schedulers.from(ThreadPool.asyncExecutor());
UPLOAD = Schedulers.from(ThreadPool.newExecutor("retrofit-upload-thread", 4));
}
}
