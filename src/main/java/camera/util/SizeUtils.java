/*
 * Scales rawSize's aspect ratio to a container, either covering it or fitting inside it.
 */
package camera.util;

import app.camera.config.size.Size;

public class SizeUtils {

    /**
     * Result covers the container. Example: raw 1920x1080 in 1080x1920 gives height 607, below
     * 1920, so it becomes 3416x1920.
     */
    public static final Size getFillSize(Size rawSize, Size containerSize) {
        int selfHeight = containerSize.width;
        float ratio = (float) rawSize.width / (float) selfHeight;
        selfHeight = (int) (rawSize.height / ratio);
        if (selfHeight < containerSize.height) {
            ratio = (float) selfHeight / containerSize.height;
            selfHeight = containerSize.height;
            int selfWidth = (int) (containerSize.width / ratio);
            return new Size(selfWidth, selfHeight);
        } else {
            return new Size(containerSize.width, selfHeight);
        }
    }

    /**
     * Result fits inside the container. Example: raw 1080x1920 in 1080x1080 gives height 1920, too
     * tall, so it becomes 607x1080.
     */
    public static final Size getFitSize(Size rawSize, Size containerSize) {
        int selfHeight = containerSize.width;
        float ratio = (float) rawSize.width / (float) selfHeight;
        selfHeight = (int) (rawSize.height / ratio);
        if (selfHeight > containerSize.height) {
            ratio = (float) selfHeight / containerSize.height;
            selfHeight = containerSize.height;
            int selfWidth = (int) (containerSize.width / ratio);
            return new Size(selfWidth, selfHeight);
        } else {
            return new Size(containerSize.width, selfHeight);
        }
    }
}
