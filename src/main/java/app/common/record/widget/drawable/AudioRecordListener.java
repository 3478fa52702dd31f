package app.common.record.widget.drawable;

import java.io.File;

/**
 * Result of the audio record panel: the adopted recording, or the user cancelled.
 */
public interface AudioRecordListener {
    /** The recording was adopted: the merged file and its length in ms. */
    void onRecordFinished(File file, long duration);

    /** The panel was closed without a recording. */
    void onCancel();
}
