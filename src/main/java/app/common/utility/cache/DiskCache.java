package app.common.utility.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A size-bounded disk cache in one folder. Value 0 of a key is the file named by the key (value i
 * is "key.i"); an edit writes "key.tmp" files first and renames them on commit. The least recently
 * used entries are removed when the total size passes the maximum. The "journal" file keeps the
 * cache's version; a cache of another version is cleared when opened.
 */
public final class DiskCache implements Closeable {
    public static final String JOURNAL_FILE = "journal";
    private static final String TMP = ".tmp";

    private final File directory;
    private final int appVersion;
    private final int valueCount;
    private long maxSize;
    private long size;
    private boolean closed;
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskCache cache = new DiskCache(directory, appVersion, valueCount, maxSize);
        File journal = new File(directory, JOURNAL_FILE);
        String header = appVersion + "\n" + valueCount + "\n";
        if (!journal.exists() || !header.equals(readFile(journal))) {
            cache.deleteEntryFiles();
            writeFile(journal, header);
        }
        cache.load();
        cache.trimToSize();
        return cache;
    }

    private void load() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            String name = file.getName();
            if (name.equals(JOURNAL_FILE) || name.endsWith(TMP) || file.isDirectory()) {
                continue;
            }
            String key = keyOf(name);
            if (key != null && isComplete(key)) {
                entries.put(key, entrySize(key));
            }
        }
        size = 0;
        for (long s : entries.values()) {
            size += s;
        }
    }

    private String keyOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (valueCount > 1 && dot > 0) {
            String suffix = fileName.substring(dot + 1);
            if (suffix.matches("\\d+")) {
                return Integer.parseInt(suffix) < valueCount ? fileName.substring(0, dot) : null;
            }
        }
        return fileName;
    }

    private File valueFile(String key, int index) {
        return new File(directory, index == 0 ? key : key + "." + index);
    }

    private File tmpFile(String key, int index) {
        return new File(directory, (index == 0 ? key : key + "." + index) + TMP);
    }

    private boolean isComplete(String key) {
        for (int i = 0; i < valueCount; i++) {
            if (!valueFile(key, i).isFile()) {
                return false;
            }
        }
        return true;
    }

    private long entrySize(String key) {
        long total = 0;
        for (int i = 0; i < valueCount; i++) {
            total += valueFile(key, i).length();
        }
        return total;
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    public synchronized Editor edit(String key) throws IOException {
        checkNotClosed();
        return new Editor(key);
    }

    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        if (!entries.containsKey(key) || !isComplete(key)) {
            return null;
        }
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i] = valueFile(key, i);
            files[i].setLastModified(now);
        }
        return new Snapshot(files);
    }

    public synchronized boolean contains(String key) {
        return entries.containsKey(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Long removed = entries.remove(key);
        boolean deleted = false;
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            if (file.exists()) {
                deleted |= file.delete();
            }
            tmpFile(key, i).delete();
        }
        if (removed != null) {
            size -= removed;
        }
        return removed != null || deleted;
    }

    public synchronized long size() {
        return size;
    }

    /** Bytes the folder takes on disk, stray files included. */
    public synchronized long getDiskUsage() {
        long total = 0;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                total += file.length();
            }
        }
        return total;
    }

    public synchronized void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trimToSize();
    }

    public File getDirectory() {
        return directory;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void flush() {
        checkNotClosed();
        trimToSize();
    }

    /** Removes every entry; the cache stays open. */
    public synchronized void clear() {
        checkNotClosed();
        deleteEntryFiles();
        entries.clear();
        size = 0;
    }

    @Override
    public synchronized void close() {
        close(true);
    }

    /** @param trim whether to bring the cache within its maximum size before closing */
    public synchronized void close(boolean trim) {
        if (closed) {
            return;
        }
        if (trim) {
            trimToSize();
        }
        closed = true;
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            it.remove();
            size -= eldest.getValue();
            for (int i = 0; i < valueCount; i++) {
                valueFile(eldest.getKey(), i).delete();
            }
        }
    }

    private void deleteEntryFiles() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().equals(JOURNAL_FILE) && file.isFile()) {
                file.delete();
            }
        }
    }

    private static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static void writeFile(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The values of one entry as they were when it was read. */
    public final class Snapshot {
        private final File[] files;

        Snapshot(File[] files) {
            this.files = files;
        }

        public File getFile(int index) {
            return files[index];
        }

        public String getString(int index) throws IOException {
            return readFile(files[index]);
        }
    }

    /** Writes the values of one entry; nothing is visible until commit(). */
    public final class Editor {
        private final String key;
        private final List<Integer> written = new ArrayList<>();

        Editor(String key) {
            this.key = key;
        }

        public void set(int index, String value) throws IOException {
            if (!written.contains(index)) {
                written.add(index);
            }
            writeFile(tmpFile(key, index), value);
        }

        public void commit() throws IOException {
            synchronized (DiskCache.this) {
                checkNotClosed();
                for (int i = 0; i < valueCount; i++) {
                    File tmp = tmpFile(key, i);
                    File target = valueFile(key, i);
                    if (written.contains(i)) {
                        target.delete();
                        if (!tmp.renameTo(target)) {
                            abort();
                            throw new IOException("cannot write " + target);
                        }
                    } else if (!target.exists()) {
                        abort();
                        throw new IOException("value " + i + " of " + key + " was not written");
                    }
                }
                Long old = entries.put(key, entrySize(key));
                size += entries.get(key) - (old == null ? 0 : old);
                trimToSize();
            }
        }

        public void abort() {
            for (int index : written) {
                tmpFile(key, index).delete();
            }
            written.clear();
        }
    }
}
