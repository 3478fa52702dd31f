/*
 * Empty final class with no members, holding no state or behaviour.
 */
package app.pay.api;

public final class PayTag {
}
