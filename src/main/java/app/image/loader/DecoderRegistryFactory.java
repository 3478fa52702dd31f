/*
 * Builds the pipeline's decoder configuration. It adds a KPG format with its header matcher and a
 * decoder that shares the given PoolFactory, and it replaces PNG decoding with a wrapper that
 * swaps a requested RGB_565 bitmap config for ARGB_8888.
 */
package app.image.loader;

import android.graphics.Bitmap;

import app.kpg.KpgDecoder;
import app.kpg.KpgFormat;
import app.kpg.KpgHeaderMatcher;

import com.facebook.imageformat.DefaultImageFormatChecker;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.DefaultImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.PoolFactory;

public class DecoderRegistryFactory {

    public static ImageDecoderConfig createDecoders(PoolFactory bitmapCounter) {
        ImageDecoderConfig.Builder builder = ImageDecoderConfig.newBuilder();
        builder.addDecodingCapability(KpgFormat.KPG_FORMAT, new KpgHeaderMatcher(), new KpgDecoder(bitmapCounter));
        builder.addDecodingCapability(DefaultImageFormats.PNG, new DefaultImageFormatChecker(), new Rgb565ToArgbDecoder());
        return builder.build();
    }

    private static class Rgb565ToArgbDecoder implements ImageDecoder {
        public DefaultImageDecoder delegate;

        public Rgb565ToArgbDecoder() {}

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo quality, ImageDecodeOptions options) {
            // Created lazily so that ImagePipelineFactory.getInstance() is called at decode time,
            // once the pipeline is initialized, rather than while this config is still being
            // built.
            if (delegate == null) {
                delegate = new DefaultImageDecoder(null, null, ImagePipelineFactory.getInstance().getPlatformDecoder());
            }
            // RGB_565 has no alpha channel, so PNG requests asking for it are rebuilt from the
            // same options with ARGB_8888. Any other config passes through unchanged.
            ImageDecodeOptions decodeOptions = options.bitmapConfig == Bitmap.Config.RGB_565 ? ImageDecodeOptions.newBuilder().setFrom(options).setBitmapConfig(Bitmap.Config.ARGB_8888).build() : options;
            return delegate.decode(encodedImage, length, quality, decodeOptions);
        }
    }
}
