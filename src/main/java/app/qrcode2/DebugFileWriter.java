/*
 * Writes raw debug bytes into a file in a "Stentor" folder under external storage. openFile must
 * run first: it creates the folder, removes any older file of that name and opens the stream held
 * in outputStream. writeBytes and writeBuffer then append to it, and closeStream closes it. Every
 * exception is caught and ignored, so failures leave no trace.
 */
package app.qrcode2;

import android.os.Environment;

import app.helper.StringUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class DebugFileWriter {
    public FileOutputStream outputStream;

    public DebugFileWriter() {
    }

    public void writeBytes(byte[] imageInArray) {
        try {
            // 将 byte[] 数组写入文件
            outputStream.write(imageInArray, 0, imageInArray.length);
        } catch (Exception e) {
        }
    }

    public void closeStream() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public void openFile(String fileName) {
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/Stentor";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String filePath = StringUtils2.concat3(dirPath, "/", fileName);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            // 创建文件输出流
            outputStream = new FileOutputStream(file);
        } catch (Exception e) {
        }
    }

    public void writeBuffer(ByteBuffer buffer) {
        if (outputStream == null) {
            return;
        }
        try {
            // Copies only the bytes between the buffer's position and limit; the get call moves
            // the position to the limit, so the caller's buffer comes back fully consumed.
            byte[] textBytes = new byte[buffer.remaining()];
            buffer.get(textBytes, 0, textBytes.length);
            outputStream.write(textBytes, 0, textBytes.length);
        } catch (Exception e) {
        }
    }
}
