/*
 * Groups thirty-five int constants, 0 to 34, under a source-retained annotation.
 * ShareRequest.mergeFrom names each of them as a case label when reading field 1, so this list
 * sets which source values a parse keeps. A new constant also needs a matching case there.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
  int UNKNOWN_SOURCE = 0;
  int SOURCE_1 = 1;
  int SOURCE_2 = 2;
  int SOURCE_3 = 3;
  int SOURCE_4 = 4;
  int SOURCE_5 = 5;
  int SOURCE_6 = 6;
  int SOURCE_7 = 7;
  int SOURCE_8 = 8;
  int SOURCE_9 = 9;
  int SOURCE_10 = 10;
  int SOURCE_11 = 11;
  int SOURCE_12 = 12;
  int SOURCE_13 = 13;
  int OTHER = 14;
  int SOURCE_15 = 15;
  int SOURCE_16 = 16;
  int SOURCE_17 = 17;
  int SOURCE_18 = 18;
  int SOURCE_19 = 19;
  int SOURCE_20 = 20;
  int SOURCE_21 = 21;
  int SOURCE_22 = 22;
  int SOURCE_23 = 23;
  int SOURCE_24 = 24;
  int SOURCE_25 = 25;
  int SOURCE_26 = 26;
  int SOURCE_27 = 27;
  int SOURCE_28 = 28;
  int SOURCE_29 = 29;
  int SOURCE_30 = 30;
  int SOURCE_31 = 31;
  int SOURCE_32 = 32;
  int SOURCE_33 = 33;
  int SOURCE_34 = 34;
}
