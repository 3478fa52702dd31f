/*
 * Builds asynchronous loaders on top of a source FutureTask that yields FrameData. Each
 * Transformer is wrapped in a TransformTask that waits on that source and converts its frame.
 * setTask must come before any loader runs.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

public class ImageLoader {

    public FutureTask<FrameData> task;
    public List<Transformer> transformers = new ArrayList<>();

    public ImageLoader() {
        transformers.add(new NullTransformer(this));
    }

    public static FutureTask getTask(ImageLoader loader) {
        return loader.task;
    }

    public AsyncLoader<File> loadFile(File outFile) {
        return createTask(new FileSaver(outFile));
    }

    public AsyncLoader<Bitmap> decodeBitmap(BitmapFactory.Options options) {
        return createTask(new BitmapDecoder(options));
    }

    /**
     * Decodes with default options and sets the bitmap on the view from the main thread.
     */
    public void display(ImageView imageView) {
        decodeBitmap(null).load(new ImageViewCallback(this, imageView));
    }

    public ImageLoader setTask(FutureTask<FrameData> task) {
        this.task = task;
        return this;
    }

    /**
     * The returned loader waits for the source task, so that task has to be run somewhere, for
     * example through load.
     */
    public <T> AsyncLoader<T> createTask(Transformer<T> transformer) {
        FutureTask<T> futureTask = new FutureTask<>(new TransformTask(this, transformer));
        return new AsyncLoader<>(futureTask);
    }


    /**
     * Runs the source task itself on a new single-thread loader and hands the raw FrameData to the
     * callback.
     */
    public void load(AsyncLoader.Callback<FrameData> callback) {
        AsyncLoader<FrameData> loader = new AsyncLoader<>(task);
        loader.load(callback);
    }

    public interface Transformer<T> {
        T transform(FrameData input);
    }

}
