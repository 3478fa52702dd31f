/*
 * Annotation type holding three int constants: INVALID -1, NONE 0 and TOKEN 1.
 */
package app.sso.provider;

public @interface SsoConstants {
    int INVALID = -1;
    int TOKEN = 1;
    int NONE = 0;
}
