package app.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * File reads, writes, copies and deletes; text is UTF-8 unless a charset is named. Missing parent
 * folders of a file written are made.
 */
public final class FileCopier {

    private FileCopier() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static String readFileToString(File file) throws IOException {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    public static String readString(File file) throws IOException {
        return readFileToString(file);
    }

    public static String readText(File file, String charset) throws IOException {
        return new String(readBytes(file), Charset.forName(charset));
    }

    public static List<String> readLines(File file) throws IOException {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    public static void writeText(File file, CharSequence text, String charset, boolean append) throws IOException {
        ensureParent(file);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), Charset.forName(charset))) {
            writer.append(text);
        }
    }

    public static void write(File file, CharSequence text, boolean append) throws IOException {
        writeText(file, text, "UTF-8", append);
    }

    public static void writeString(File file, String text) throws IOException {
        writeText(file, text, "UTF-8", false);
    }

    public static void writeToFile(File file, byte[] data) throws IOException {
        ensureParent(file);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static void writeToFile(File file, String text) throws IOException {
        writeString(file, text);
    }

    /** Copies a file, keeping its modification time when preserveDate is set. */
    public static void copyFile(File source, File destination, boolean preserveDate) throws IOException {
        ensureParent(destination);
        if (preserveDate) {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.COPY_ATTRIBUTES);
        } else {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static void copy(File source, File destination) throws IOException {
        copyFile(source, destination, true);
    }

    /** Copies a folder with everything in it into destination (made if missing). */
    public static void copyDirectory(File source, File destination) throws IOException {
        if (!source.isDirectory()) {
            throw new IOException("not a folder: " + source);
        }
        if (!destination.isDirectory() && !destination.mkdirs()) {
            throw new IOException("cannot make " + destination);
        }
        File[] children = source.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(destination, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, target);
            } else {
                copyFile(child, target, true);
            }
        }
    }

    /** Deletes a file or a folder with its contents; never throws. False when something stays. */
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        try {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteQuietly(child);
                    }
                }
            }
            return file.delete();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** "a/b.zip" gives "zip"; a name without a dot gives "". */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        int dot = fileName.lastIndexOf('.');
        return dot > slash ? fileName.substring(dot + 1) : "";
    }

    private static void ensureParent(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
    }
}
