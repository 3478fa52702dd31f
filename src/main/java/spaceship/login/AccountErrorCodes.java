/*
 * Int error-code constants; as members of an annotation type they are implicitly public, static
 * and final.
 */
package spaceship.login;

public @interface AccountErrorCodes {
    int NOT_LOGIN = 5;

    int CODE_253 = 253;
    int CODE_254 = 254;
    int CODE_255 = 255;
    int CODE_256 = 256;

    int CODE_100110007 = 100110007;
    int CODE_100110000 = 100110000;

    int CODE_3 = 3;
    int CODE_103 = 103;
    int CODE_32 = 32;
    int CODE_29 = 29;
    int CODE_261 = 261;
    int CODE_630 = 630;
    int CODE_631 = 631;
}
