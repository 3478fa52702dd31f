/*
 * Callback receiving a switch key and its new value, which may be null.
 */
package app.toggle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SwitchValueChangeListener<T extends Object> {
   void onValueChanged(@NotNull String key, @Nullable T value);
}
