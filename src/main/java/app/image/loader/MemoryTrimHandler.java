package app.image.loader;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Frees the image pipeline's memory caches when the system or the app runs low on memory.
 */
public class MemoryTrimHandler implements MemoryTrimmable {

    @Override
    public void trim(MemoryTrimType trimType) {
        if (trimType == MemoryTrimType.OnCloseToDalvikHeapLimit
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                || trimType == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground) {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        }
    }
}
