/*
 * Integer result codes kept as constants. Each name repeats its value, for example ERR_NEG_1005 is
 * -1005, while ERR_OK is 1.
 */
package sdk.launch.constants;

public interface ErrorCodes {
  int ERR_OK = 1;
  int ERR_NEG_1 = -1;
  int ERR_NEG_1005 = -1005;
  int ERR_NEG_1006 = -1006;
  int ERR_NEG_1010 = -1010;
  int ERR_NEG_1011 = -1011;
  int ERR_NEG_1012 = -1012;
  int ERR_NEG_1013 = -1013;
  int ERR_NEG_1014 = -1014;
  int ERR_NEG_1015 = -1015;
  int ERR_NEG_1016 = -1016;
  int ERR_NEG_1017 = -1017;
  int ERR_20088 = 20088;
  int ERR_20089 = 20089;
  int ERR_20090 = 20090;
  int ERR_20091 = 20091;
  int ERR_20092 = 20092;
  int ERR_20094 = 20094;
  int ERR_100200100 = 100200100;
}
