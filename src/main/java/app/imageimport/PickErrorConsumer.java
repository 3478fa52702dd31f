/*
 * Error handler for the image picker; it only logs the stack trace and posts no event, so nothing
 * is shown to the user.
 */
package app.imageimport;

import android.util.Log;

import app.logging.LogManager;

import io.reactivex.functions.Consumer;

public class PickErrorConsumer implements Consumer<Throwable> {
    public final ImportManager manager;

    public PickErrorConsumer(ImportManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogManager.log(2, "pick fail " + Log.getStackTraceString(throwable), "import_image", new Object[0]);
    }
}
