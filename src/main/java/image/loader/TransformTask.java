/*
 * Callable behind each loader from ImageLoader.createTask: it waits for the source frame, then
 * applies one Transformer.
 */
package image.loader;

import java.util.concurrent.Callable;

public class TransformTask implements Callable {
    public final ImageLoader loader;
    public final ImageLoader.Transformer transformer;

    public TransformTask(ImageLoader loader, ImageLoader.Transformer transformer) {
        this.loader = loader;
        this.transformer = transformer;
    }

    @Override
    public Object call() throws Exception {
        // Blocks until the source task completes; a failure there surfaces through this task's own
        // get.
        FrameData input = loader.task.get();

        return transformer.transform(input);
    }
}
