/*
 * Contract for a pluggable log sink with one method per level; AppLogger forwards to it only while
 * one is set.
 */
package app.util.log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调试时可用于打印日志使用.
 * <p>
 * 如需使用日志功能，请调用{#AppLogger#setLogger}方法
 * </p>
 *
 */
public interface Logger2 {
    void d(@Nullable String msg);

    void e(@Nullable String msg, @NotNull Throwable e);

    void i(@Nullable String msg);

    void v(@Nullable String msg);

    void w(@Nullable String msg);
}
