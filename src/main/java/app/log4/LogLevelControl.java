/*
 * Contract for reading and setting the debug, error and warn switches of one named log control.
 */
package app.log4;

public interface LogLevelControl {
    public boolean enableDebugLog();
    public boolean enableErrorLog();
    public boolean enableWarnLog();

    public void setEnableDebugLog(boolean enable);
    public void setEnableErrorLog(boolean enable);
    public void setEnableWarnLog(boolean enable);
}
