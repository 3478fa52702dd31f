/*
 * Holds no fields or methods, so instances carry no data at all.
 */
package i.u.h.h.model;

public class EmptyResultParams {
}
