package app.drawee;

import android.view.View;

import s.e.a.d_2;

public interface DraweeOwner {

    /**
     * The owner stores the delegate so it can forward attach and detach calls to it.
     */
    void setDraweeDelegate(@d_2 AttachListener delegate);

    @d_2
    View getView();

}
