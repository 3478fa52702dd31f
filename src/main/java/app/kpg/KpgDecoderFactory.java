package app.kpg;

import e.b.H;

import i.l.l.o.J_2;

/**
 * Registers the KPG header matcher and decoder together under the KPG format.
 */
public class KpgDecoderFactory {
  @H
  public static i.l.l.i.e_2 createKpgDecoder(final J_2 poolFactory) {
    final i.l.l.i.e_2.a_2 builder = new i.l.l.i.e_2.a_2();
    final i.l.k.c_2 kpgFormat = KpgFormat.KPG_FORMAT;
    final KpgDecoder decoder = new KpgDecoder(poolFactory);

    builder.a(kpgFormat, new KpgHeaderMatcher(), decoder);
    return builder.build();
  }
}
