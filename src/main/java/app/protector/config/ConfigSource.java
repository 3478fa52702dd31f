/*
 * Supplies the on/off switch, the context, two crash-count thresholds and the Runnable to run at
 * each level.
 */
package app.protector.config;

import android.content.Context;

/**
 * 配置数据源
 */
public interface ConfigSource {

    //保护器功能是否打开
    boolean isEnabled();

    Context getContext();

    int getNormalLevel();

    Runnable getNormalAction();

    int getHighLevel();

    Runnable getHighAction();
}
