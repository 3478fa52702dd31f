/*
 * Declares an empty class with no fields or methods.
 */
package app.download.manager;

public class TaskBase {}
