/*
 * Holds an enabled flag, default true, and a sample size, default 1. The setters return this so
 * they can be chained.
 */
package image.loader;

public class LoadConfig {
    public boolean enabled = true;
    public int sampleSize = 1;

    public LoadConfig() {
    }

    public LoadConfig(boolean enabled, int sampleSize) {
        this.enabled = enabled;
        this.sampleSize = sampleSize;
    }

    public static LoadConfig create(boolean enabled, int sampleSize) {
        return new LoadConfig(enabled, sampleSize);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public LoadConfig setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public LoadConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
