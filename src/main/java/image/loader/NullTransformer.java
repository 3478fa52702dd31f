package image.loader;

/**
 * Transformer that always returns null.
 */
public class NullTransformer implements ImageLoader.Transformer {

    /**
     * The loader which this transformer applies to.
     */
    public final ImageLoader loader;

    /**
     * Creates a transformer.
     *
     * @param loader the target {@link ImageLoader} which this transform applies to.
     */
    public NullTransformer(ImageLoader loader) {
        // The loader is only stored. transform never uses it.
        this.loader = loader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FrameData transform(FrameData input) {
        // Returns null for every input, whatever the input is.
        return null;
    }
}
