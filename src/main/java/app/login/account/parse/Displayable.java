/*
 * Declares a text form of an account, stored as AccountInfo data.
 */
package app.login.account.parse;

public interface Displayable {
    String display();
}
