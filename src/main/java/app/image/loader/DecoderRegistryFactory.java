package app.image.loader;

import android.graphics.Bitmap;

import app.kpg.KpgDecoder;
import app.kpg.KpgFormat;
import app.kpg.KpgHeaderMatcher;

import i.l.l.o.J_2;

public class DecoderRegistryFactory {

    /**
     * Registers KPG with its own matcher and decoder. It also sends PNG through a decoder that
     * replaces RGB_565 with ARGB_8888.
     */
    public static i.l.l.i.e_2 createDecoders(J_2 bitmapCounter) {
        i.l.l.i.e_2.a_2 builder = new i.l.l.i.e_2.a_2();
        builder.a(KpgFormat.KPG_FORMAT, new KpgHeaderMatcher(), new KpgDecoder(bitmapCounter));
        builder.a(i.l.k.b_2.PNG, new i.l.k.a_2(), new Rgb565ToArgbDecoder());
        return builder.build();
    }

    private static class Rgb565ToArgbDecoder implements i.l.l.i.c_2 {
        public i.l.l.i.b_2 delegate;

        public Rgb565ToArgbDecoder() {}

        @Override
        public i.l.l.l.c_2 a(i.l.l.l.e_2 encodedImage, int length, i.l.l.l.j_2 quality, i.l.l.e.b_2 options) {
            // The delegate is created on first decode from the pipeline instance.
            if (delegate == null) {
                delegate = new i.l.l.i.b_2(null, null, i.l.l.f.w.getInstance()._fa(), null);
            }
            // RGB_565 has no alpha channel, so such options are copied with ARGB_8888. All other
            // options pass through unchanged.
            i.l.l.e.b_2 options2 = options.bitmapConfig == Bitmap.Config.RGB_565 ? i.l.l.e.b_2.newBuilder().a(options).c(Bitmap.Config.ARGB_8888).build() : options;
            return delegate.a(encodedImage, length, quality, options2);
        }
    }
}
