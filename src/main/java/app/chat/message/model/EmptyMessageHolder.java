/*
 * Declares an empty class with no fields or behavior.
 */
package app.chat.message.model;

public class EmptyMessageHolder {
}
