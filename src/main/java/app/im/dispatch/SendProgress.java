package app.im.dispatch;

/**
 * Where a message send stands: 0 started, 1 uploading/sending, 2 done; with the progress in percent
 * where known.
 */
public class SendProgress {

    public static final int STAGE_START = 0;
    public static final int STAGE_SENDING = 1;
    public static final int STAGE_DONE = 2;

    public final int stage;
    public final float progress;

    public SendProgress(int stage) {
        this(stage, 0f);
    }

    public SendProgress(int stage, float progress) {
        this.stage = stage;
        this.progress = progress;
    }

    public int getStage() {
        return stage;
    }

    public float getProgress() {
        return progress;
    }
}
