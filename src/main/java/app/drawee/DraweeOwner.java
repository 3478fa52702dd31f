/*
 * Exposes a host view and accepts an attach listener to keep.
 */
package app.drawee;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface DraweeOwner {

    void setDraweeDelegate(@NotNull AttachListener delegate);

    @NotNull
    View getView();

}
