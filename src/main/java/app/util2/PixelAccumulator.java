package app.util2;

/**
 * Running per-channel sums of ARGB colours for the blur passes; result() turns the sums back
 * into a colour, each channel rounded and kept within 0..255.
 */
public final class PixelAccumulator {
    private double a;
    private double r;
    private double g;
    private double b;

    public PixelAccumulator set(int color) {
        a = (color >>> 24) & 0xFF;
        r = (color >> 16) & 0xFF;
        g = (color >> 8) & 0xFF;
        b = color & 0xFF;
        return this;
    }

    public PixelAccumulator add(int color) {
        a += (color >>> 24) & 0xFF;
        r += (color >> 16) & 0xFF;
        g += (color >> 8) & 0xFF;
        b += color & 0xFF;
        return this;
    }

    public PixelAccumulator add(PixelAccumulator other) {
        a += other.a;
        r += other.r;
        g += other.g;
        b += other.b;
        return this;
    }

    public PixelAccumulator subtract(int color) {
        a -= (color >>> 24) & 0xFF;
        r -= (color >> 16) & 0xFF;
        g -= (color >> 8) & 0xFF;
        b -= color & 0xFF;
        return this;
    }

    public PixelAccumulator subtract(PixelAccumulator other) {
        a -= other.a;
        r -= other.r;
        g -= other.g;
        b -= other.b;
        return this;
    }

    public PixelAccumulator scale(double factor) {
        a *= factor;
        r *= factor;
        g *= factor;
        b *= factor;
        return this;
    }

    public int result() {
        return (channel(a) << 24) | (channel(r) << 16) | (channel(g) << 8) | channel(b);
    }

    private static int channel(double value) {
        long v = Math.round(value);
        return (int) Math.max(0, Math.min(255, v));
    }
}
