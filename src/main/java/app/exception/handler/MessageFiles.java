package app.exception.handler;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;

import app.io.FileCopier;

/**
 * Writes a crash message as JSON next to its dump, and reads it back for the upload.
 */
public final class MessageFiles {
    private MessageFiles() {
    }

    public static void write(ExceptionMessage message, File messageFile) throws java.io.IOException {
        FileCopier.writeString(messageFile, ExceptionHandlerManager.Holder.INSTANCE.getGson().toJson(message));
    }

    /**
     * A missing or unreadable message file gives a fresh message that says so; the log UUID is the
     * dump's base name when the message has none.
     */
    public static <T extends ExceptionMessage> ExceptionMessage read(File dump, File messageFile, Class<T> type) {
        ExceptionMessage message = null;
        String error = null;
        try {
            message = ExceptionHandlerManager.Holder.INSTANCE.getGson()
                    .fromJson(FileCopier.readFileToString(messageFile), type);
        } catch (Exception e) {
            error = "message file unreadable: " + e;
        }
        if (message == null) {
            try {
                message = type.newInstance();
            } catch (Exception e) {
                message = new ExceptionMessage();
            }
            message.mErrorMessage = error != null ? error : "message file empty";
        }
        if (ExceptionMessage.UNKNOWN.equals(message.mLogUUID)) {
            String name = dump.getName();
            int dot = name.lastIndexOf('.');
            message.mLogUUID = dot > 0 ? name.substring(0, dot) : name;
        }
        return message;
    }
}
