/*
 * Writes a frame's bytes to a fixed file and returns that file, or null when there are no bytes or
 * the write fails.
 */
package image.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSaver implements ImageLoader.Transformer<File> {

    public File outFile;

    public FileSaver(File outFile) {
        this.outFile = outFile;
    }

    @Override
    public File transform(FrameData input) {
        // A null input or missing bytes returns null before outFile is checked, so that exception
        // only arises when there is data to write.
        if (input == null || input.getData() == null) {
            return null;
        }

        byte[] data = input.getData();

        if (outFile == null) {
            throw new IllegalArgumentException("outFile must not be null.");
        }
        // An IOException is printed and gives null, not a file.
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            fos.write(data);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outFile;
    }
}
