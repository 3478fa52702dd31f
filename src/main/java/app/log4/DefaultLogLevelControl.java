/*
 * Holds one named set of debug, warn and error switches, which LogLevelRegistry creates on first
 * lookup. Debug starts off, and warn and error start on.
 */
package app.log4;

public final class DefaultLogLevelControl implements LogLevelControl {
    /**
     * Set by the constructor but not read by any method here.
     */
    public String controlName;

    public boolean enableDebugLevel = false;
    public boolean enableWarnLevel = true;
    public boolean enableErrorLevel = true;

    public DefaultLogLevelControl(String name) {
        controlName = name;
    }

    @Override
    public boolean enableDebugLog() {
        return enableDebugLevel;
    }

    @Override
    public boolean enableErrorLog() {
        return enableErrorLevel;
    }

    @Override
    public boolean enableWarnLog() {
        return enableWarnLevel;
    }

    @Override
    public void setEnableDebugLog(boolean enable) {
        enableDebugLevel = enable;
    }

    @Override
    public void setEnableErrorLog(boolean enable) {
        enableErrorLevel = enable;
    }

    @Override
    public void setEnableWarnLog(boolean enable) {
        enableWarnLevel = enable;
    }
}
