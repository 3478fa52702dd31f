/*
 * Declares a source-retained annotation type inside an interface; its 70 int constants, code0 to
 * code69, each equal the number in their own name.
 */
package app.live.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StatusCodes {

    /**
     * SOURCE retention keeps the annotation out of class files, and its constants are compile-time
     * values that javac inlines into callers, so changing one means rebuilding its users.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Code {
        /**
         * Values run from 0 to 69 with no gaps or repeats, each matching its name's suffix; for
         * example, code42 is 42.
         */
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
        int code32 = 32;
        int code33 = 33;
        int code34 = 34;
        int code35 = 35;
        int code36 = 36;
        int code37 = 37;
        int code38 = 38;
        int code39 = 39;
        int code40 = 40;
        int code41 = 41;
        int code42 = 42;
        int code43 = 43;
        int code44 = 44;
        int code45 = 45;
        int code46 = 46;
        int code47 = 47;
        int code48 = 48;
        int code49 = 49;
        int code50 = 50;
        int code51 = 51;
        int code52 = 52;
        int code53 = 53;
        int code54 = 54;
        int code55 = 55;
        int code56 = 56;
        int code57 = 57;
        int code58 = 58;
        int code59 = 59;
        int code60 = 60;
        int code61 = 61;
        int code62 = 62;
        int code63 = 63;
        int code64 = 64;
        int code65 = 65;
        int code66 = 66;
        int code67 = 67;
        int code68 = 68;
        /**
         * code69 is the highest; nothing here limits values received at run time to this range.
         */
        int code69 = 69;
    }
}
