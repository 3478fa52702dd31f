/*
 * Groups forty-three int constants, 0 to 42, in a source-retained annotation.
 * ShareOption.mergeFrom lists every one of them as a case label, so its action field accepts
 * exactly this range. Adding a constant here does not widen that range unless a matching case is
 * added there.
 */
package app.telemetry.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareAction {
  int ACTION_0 = 0;
  int ACTION_1 = 1;
  int ACTION_2 = 2;
  int ACTION_3 = 3;
  int ACTION_4 = 4;
  int ACTION_5 = 5;
  int ACTION_6 = 6;
  int ACTION_7 = 7;
  int ACTION_8 = 8;
  int ACTION_9 = 9;
  int ACTION_10 = 10;
  int ACTION_11 = 11;
  int ACTION_12 = 12;
  int ACTION_13 = 13;
  int ACTION_14 = 14;
  int ACTION_15 = 15;
  int ACTION_16 = 16;
  int ACTION_17 = 17;
  int ACTION_18 = 18;
  int ACTION_19 = 19;
  int ACTION_20 = 20;
  int ACTION_21 = 21;
  int ACTION_22 = 22;
  int ACTION_23 = 23;
  int ACTION_24 = 24;
  int ACTION_25 = 25;
  int ACTION_26 = 26;
  int ACTION_27 = 27;
  int ACTION_28 = 28;
  int ACTION_29 = 29;
  int ACTION_30 = 30;
  int ACTION_31 = 31;
  int ACTION_32 = 32;
  int ACTION_33 = 33;
  int ACTION_34 = 34;
  int ACTION_35 = 35;
  int ACTION_36 = 36;
  int ACTION_37 = 37;
  int ACTION_38 = 38;
  int ACTION_39 = 39;
  int ACTION_40 = 40;
  int ACTION_41 = 41;
  int ACTION_42 = 42;
}
