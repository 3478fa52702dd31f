package app.exception.handler.compat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Guards the main thread's handler: a message of the given kind (what) is handled inside a
 * try/catch, so a system exception thrown while handling it is logged instead of killing the app.
 * The guard is active only after apply() on a device in range.
 */
public class HandlerCompatFix extends CompatFix {
    private static final String TAG = "HandlerCompatFix";

    private final int messageWhat;
    private Handler handler;
    private volatile boolean active;

    protected HandlerCompatFix(Builder builder) {
        super(builder);
        this.messageWhat = builder.messageWhat;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getMessageWhat() {
        return messageWhat;
    }

    @Override
    protected void onApply() {
        active = handler != null;
    }

    public Handler.Callback getCallback() {
        return new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!active || msg.what != messageWhat) {
                    return false;
                }
                try {
                    handler.handleMessage(msg);
                } catch (RuntimeException e) {
                    Log.w(TAG, "swallowed exception of message " + msg.what, e);
                }
                return true;
            }
        };
    }

    public static class Builder extends CompatFix.Builder {
        int messageWhat;

        /** The kind of message (Message.what) to guard; 0 unless set. */
        public Builder messageWhat(int what) {
            this.messageWhat = what;
            return this;
        }

        @Override
        public CompatFix build() {
            return new HandlerCompatFix(this);
        }
    }
}
