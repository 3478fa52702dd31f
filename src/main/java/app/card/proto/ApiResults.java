/*
 * Holds a fixed set of integer result codes as named constants, nested in an interface so callers
 * reach them as ApiResults.ErrorCodes.codeN. It has no methods and no state. Each constant's value
 * equals the digits in its name, and the values fall into numeric blocks grouped by their leading
 * digits.
 */
package app.card.proto;

public interface ApiResults {
  /**
   * Fields declared in an interface are implicitly public, static and final, so every code here is
   * a compile-time constant. The compiler copies such values into the class files that use them,
   * so changing a number means rebuilding every caller too.
   */
  interface ErrorCodes {
    /**
     * Zero is the only value below 20000; every other constant here has five digits.
     */
    int code0 = 0;

    /**
     * The 20000 block runs from 20000 to 20010 with no gaps. Values are unique across the whole
     * interface, which lets them all serve as case labels in one switch; a repeated value there
     * would fail to compile.
     */
    int code20000 = 20000;

    int code20001 = 20001;

    int code20002 = 20002;

    int code20003 = 20003;

    int code20004 = 20004;

    int code20005 = 20005;

    int code20006 = 20006;

    int code20007 = 20007;

    int code20008 = 20008;

    int code20009 = 20009;

    int code20010 = 20010;

    /**
     * The 21000 block starts at 21003 rather than 21000 and runs unbroken to 21021.
     */
    int code21003 = 21003;

    int code21004 = 21004;

    int code21005 = 21005;

    int code21006 = 21006;

    int code21007 = 21007;

    int code21008 = 21008;

    int code21009 = 21009;

    int code21010 = 21010;

    int code21011 = 21011;

    int code21012 = 21012;

    int code21013 = 21013;

    int code21014 = 21014;

    int code21015 = 21015;

    int code21016 = 21016;

    int code21017 = 21017;

    int code21018 = 21018;

    int code21019 = 21019;

    int code21020 = 21020;

    int code21021 = 21021;

    /**
     * The 22000 and 23000 blocks hold only a few codes each.
     */
    int code22000 = 22000;

    int code22001 = 22001;

    int code23000 = 23000;

    /**
     * The 24000 range splits into three sub-blocks by hundreds: 24000 to 24005, 24100 to 24107 and
     * 24200 to 24207.
     */
    int code24000 = 24000;

    int code24001 = 24001;

    int code24002 = 24002;

    int code24003 = 24003;

    int code24004 = 24004;

    int code24005 = 24005;

    int code24100 = 24100;

    int code24101 = 24101;

    int code24102 = 24102;

    int code24103 = 24103;

    int code24104 = 24104;

    int code24105 = 24105;

    int code24106 = 24106;

    int code24107 = 24107;

    int code24200 = 24200;

    int code24201 = 24201;

    int code24202 = 24202;

    int code24203 = 24203;

    int code24204 = 24204;

    int code24205 = 24205;

    int code24206 = 24206;

    int code24207 = 24207;

    /**
     * 30001 is the only code between 30000 and 80000.
     */
    int code30001 = 30001;

    /**
     * The largest run, 80100 through 80170, is contiguous and holds 71 codes.
     */
    int code80100 = 80100;

    int code80101 = 80101;

    int code80102 = 80102;

    int code80103 = 80103;

    int code80104 = 80104;

    int code80105 = 80105;

    int code80106 = 80106;

    int code80107 = 80107;

    int code80108 = 80108;

    int code80109 = 80109;

    int code80110 = 80110;

    int code80111 = 80111;

    int code80112 = 80112;

    int code80113 = 80113;

    int code80114 = 80114;

    int code80115 = 80115;

    int code80116 = 80116;

    int code80117 = 80117;

    int code80118 = 80118;

    int code80119 = 80119;

    int code80120 = 80120;

    int code80121 = 80121;

    int code80122 = 80122;

    int code80123 = 80123;

    int code80124 = 80124;

    int code80125 = 80125;

    int code80126 = 80126;

    int code80127 = 80127;

    int code80128 = 80128;

    int code80129 = 80129;

    int code80130 = 80130;

    int code80131 = 80131;

    int code80132 = 80132;

    int code80133 = 80133;

    int code80134 = 80134;

    int code80135 = 80135;

    int code80136 = 80136;

    int code80137 = 80137;

    int code80138 = 80138;

    int code80139 = 80139;

    int code80140 = 80140;

    int code80141 = 80141;

    int code80142 = 80142;

    int code80143 = 80143;

    int code80144 = 80144;

    int code80145 = 80145;

    int code80146 = 80146;

    int code80147 = 80147;

    int code80148 = 80148;

    int code80149 = 80149;

    int code80150 = 80150;

    int code80151 = 80151;

    int code80152 = 80152;

    int code80153 = 80153;

    int code80154 = 80154;

    int code80155 = 80155;

    int code80156 = 80156;

    int code80157 = 80157;

    int code80158 = 80158;

    int code80159 = 80159;

    int code80160 = 80160;

    int code80161 = 80161;

    int code80162 = 80162;

    int code80163 = 80163;

    int code80164 = 80164;

    int code80165 = 80165;

    int code80166 = 80166;

    int code80167 = 80167;

    int code80168 = 80168;

    int code80169 = 80169;

    int code80170 = 80170;

    /**
     * From here the codes group by thousands: 81000 to 81005, 82000 to 82008, 83000 to 83006,
     * 85000 to 85005 and 86000 to 86009.
     */
    int code81000 = 81000;

    int code81001 = 81001;

    int code81002 = 81002;

    int code81003 = 81003;

    int code81004 = 81004;

    int code81005 = 81005;

    int code82000 = 82000;

    int code82001 = 82001;

    int code82002 = 82002;

    int code82003 = 82003;

    int code82004 = 82004;

    int code82005 = 82005;

    int code82006 = 82006;

    int code82007 = 82007;

    int code82008 = 82008;

    int code83000 = 83000;

    int code83001 = 83001;

    int code83002 = 83002;

    int code83003 = 83003;

    int code83004 = 83004;

    int code83005 = 83005;

    int code83006 = 83006;

    int code85000 = 85000;

    int code85001 = 85001;

    int code85002 = 85002;

    int code85003 = 85003;

    int code85004 = 85004;

    int code85005 = 85005;

    int code86000 = 86000;

    int code86001 = 86001;

    int code86002 = 86002;

    int code86003 = 86003;

    int code86004 = 86004;

    int code86005 = 86005;

    int code86006 = 86006;

    int code86007 = 86007;

    int code86008 = 86008;

    /**
     * 86009 is the highest value here. A new constant should keep the codeN naming with digits
     * matching its value, so that names never mislead readers.
     */
    int code86009 = 86009;
  }
}
