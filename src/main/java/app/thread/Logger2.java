/*
 * A callback interface that takes two strings for one log entry.
 */
package app.thread;

public interface Logger2
{
    public abstract void log(String s, String s1);
}
