/*
 * Event types that the import code posts on the default EventBus to report an upload's start,
 * pause, resume, progress, finish, failures and messages. Each one is a plain holder whose fields
 * are set in its constructor.
 */
package app.imageimport;

public class JsBridge {

    public static class PauseEvent {
    }

    public static class ResumeEvent {
    }

    public static class UploadFinishEvent {
    }

    public static class UploadProgressEvent {
        public long totalBytes;
        /**
         * Computed as totalBytes times progress.
         */
        public long uploadedBytes;
        /**
         * The raw progress value from the kit.
         */
        public double progress;

        public UploadProgressEvent(long totalBytes, long uploadedBytes, double progress) {
            this.totalBytes = totalBytes;
            this.uploadedBytes = uploadedBytes;
            this.progress = progress;
        }
    }

    public static class PlaceholderEvent {
    }

    public static class ErrorMessageEvent {
        /**
         * Holds either a string resource's text or a throwable's message, both from commitTask.
         */
        public String message;

        public ErrorMessageEvent(String message) {
            this.message = message;
        }
    }

    public static class MessageEvent {
        public String msg;

        public MessageEvent(String msg) {
            this.msg = msg;
        }
    }



    public static class FailEvent {
       /**
        * Either -1 for local failures or the kit's error code taken from an UploadException.
        */
       public int code;
       public String msg;

      public FailEvent(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public static class StartEvent {
    }

    public static class ByteRangeEvent {
        public long startBytes;
        public long endBytes;

        public ByteRangeEvent(long startBytes, long endBytes) {
            this.startBytes = startBytes;
            this.endBytes = endBytes;
        }
    }
}
