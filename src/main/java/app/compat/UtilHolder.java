package app.compat;

/**
 * Empty class with no members.
 */
public class UtilHolder {
}
