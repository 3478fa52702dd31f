package app.exception.handler;

import com.kwai.breakpad.message.ExceptionMessage;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Uploads the ANR dumps: the message is read back from the JSON file written next to the dump.
 */
public class AnrExceptionUploader extends ExceptionUploader {

    @Override
    public ExceptionMessage buildMessage(@NonNull File dump, File messageFile, File log) {
        return MessageFiles.read(dump, messageFile, ExceptionMessage.class);
    }
}
