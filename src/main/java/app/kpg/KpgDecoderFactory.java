/*
 * Builds a Fresco decoder config that sends images recognised by KpgHeaderMatcher to a KpgDecoder;
 * each call creates its own decoder over the given PoolFactory.
 */
package app.kpg;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.memory.PoolFactory;

public class KpgDecoderFactory {
  @Nullable
  public static ImageDecoderConfig createKpgDecoder(final PoolFactory poolFactory) {
    final ImageDecoderConfig.Builder builder = new ImageDecoderConfig.Builder();
    final ImageFormat kpgFormat = KpgFormat.KPG_FORMAT;
    final KpgDecoder decoder = new KpgDecoder(poolFactory);

    builder.addDecodingCapability(kpgFormat, new KpgHeaderMatcher(), decoder);
    return builder.build();
  }
}
