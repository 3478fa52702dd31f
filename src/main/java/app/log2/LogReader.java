/*
 * Reads a snapshot of a FileLogger ring file on the logger's background thread. INIT copies the
 * file to a capture file, so writes made later do not change what is read, and loads its oldest
 * and write offsets. READ walks records backward from the newest, and keeps its position in end,
 * so repeated read2 calls page toward older records until reset. EXPORT walks the same snapshot
 * forward from the oldest record and writes one text line per record.
 */
package app.log2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.io.FileCopier;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogReader {

	public static final int MSG_READ = 0;
	public static final int MSG_INIT = 1;
	public static final int MSG_RESET = 2;
	public static final int MSG_EXPORT = 3;
	public Handler handler;
	public RandomAccessFile raf;
	/**
	 * start and end are offsets from the snapshot header; end moves backward as records are read.
	 */
	public long start;
	public long end;
	/**
	 * True once the read no longer has to jump from the header to the file's tail; set at init
	 * when start is at or before end.
	 */
	public boolean wrapped;
	public boolean ready;
	public String name;
	public byte[] byteBuffer;
	/**
	 * The static buffer that FileLogger also uses, touched only on the shared handler thread.
	 */
	public final ByteBuffer buffer = FileLogger.buffer;

	public LogReader(String name) {
		this.name = name;
		handler = new Handler(FileLogger.handlerThread.getLooper(), msg -> {
			return handleMessage(msg);
		});
		handler.sendEmptyMessage(MSG_INIT);
	}

	private boolean handleMessage(Message msg) {
		if (msg.what == MSG_READ) {
			try {
				LogCallback callback = (LogCallback) msg.obj;
				int max = msg.arg1;
				ArrayList<LogRecord2> records = new ArrayList<>();
				long maxLength = raf.length();
				// Stops when end falls back to start after any wrap, or when the record count
				// reaches max. For an empty file, start equals end, so no record is read.
				while (end > this.start || !this.wrapped) {
					long sizePos = end - 2;
					raf.seek(sizePos);
					char size = raf.readChar();
					buffer.clear();
					// Reads from the record's first byte up to the buffer's capacity; position 2
					// then skips the leading length.
					raf.getChannel().read(buffer, end - size);
					buffer.rewind();
					buffer.position(2);
					end -= size;
					// A record ending at the header means the older records lie at the file's
					// tail. For example, with start 200 and end 56, reading the record at 16 sets
					// end to the file length and continues backward until it reaches 200.
					if (end <= FileLogger.HEADER_SIZE && this.start > end) {
						end = maxLength;
						this.wrapped = true;
					}
					long time = buffer.getLong();
					byte level = buffer.get();
					char pid = buffer.getChar();
					byte process_len = buffer.get();
					buffer.get(byteBuffer, 0, process_len);
					String process = new String(byteBuffer, 0, process_len);
					byte tag_size = buffer.get();
					buffer.get(byteBuffer, 0, tag_size);
					String tag = new String(byteBuffer, 0, tag_size);
					// The message length is what is left after the parsed fields and the 2-byte
					// trailer.
					int msg_size = size - buffer.position() - 2;
					String msg_str;
					if (msg_size <= byteBuffer.length) {
						buffer.get(byteBuffer, 0, msg_size);
						msg_str = new String(byteBuffer, 0, msg_size);
					} else {
						byte[] bytes = new byte[msg_size];
						// The message ends just before the trailing length at sizePos, so it is
						// read straight from the file.
						raf.seek(sizePos - msg_size);
						raf.read(bytes);
						msg_str = new String(bytes);
					}
					records.add(new LogRecord2(time, level, pid, process, tag, msg_str));
					if (records.size() >= max) {
						break;
					}
				}
				// Called on the handler thread with records newest first, or not at all if an
				// exception was thrown.
				callback.onRecords(records);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (msg.what == MSG_INIT) {
			try {
				// Copies the live file, so the logger can keep writing while this snapshot is
				// read.
				File logFile = new File(FileLogger.logDir, this.name + ".plg");
				File tempLog = new File(FileLogger.logDir, this.name + ".capture");
				if (tempLog.exists()) {
					tempLog.delete();
				}
				FileCopier.copyFile(logFile, tempLog, true);
				raf = new RandomAccessFile(tempLog, "rw");
				if (raf.length() < 16) {
					this.start = 0;
					this.end = 0;
				} else {
					this.start = raf.readLong();
					this.end = raf.readLong();
				}
				this.wrapped = this.start <= this.end;
				if (this.byteBuffer == null) {
					this.byteBuffer = new byte[FileLogger.MAX_MSG_SIZE];
				}
				ready = true;

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (msg.what == MSG_RESET) {
			try {
				// Rereads the snapshot header to restart paging at the newest record, without
				// copying the file again.
				if (raf.length() < 16) {
					this.start = 0;
					this.end = 0;
				} else {
					raf.seek(0);
					this.start = raf.readLong();
					this.end = raf.readLong();
				}
				this.wrapped = this.start <= this.end;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (msg.what == MSG_EXPORT) {
			try {
				Object obj = msg.obj;
				File exportFile;
				if (obj instanceof File) {
					exportFile = (File) obj;
				} else {
					exportFile = new File(FileLogger.logDir, name + "-out.log");
				}
				if (!exportFile.getParentFile().exists()) {
					exportFile.getParentFile().mkdirs();
				}
				// Uses the snapshot's own header, not the paging offsets, so export always covers
				// every record.
				long ptr = 0, fence = 0;
				if (raf.length() >= 16) {
					raf.seek(0);
					ptr = raf.readLong();
					fence = raf.readLong();
				}
				BufferedWriter bos = new BufferedWriter(new FileWriter(exportFile));
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss-SS", Locale.US);
				boolean wrapped = ptr <= fence;
				long maxSize = raf.length();
				while (ptr < fence || !wrapped) {
					buffer.clear();
					raf.getChannel().read(buffer, ptr);
					buffer.rewind();
					char size = buffer.getChar();
					long next = ptr + size;
					// A record whose end reaches the file's length is the last one at the tail, so
					// the walk continues just after the header.
					if (next >= maxSize && next > fence) {
						next = FileLogger.HEADER_SIZE;
						wrapped = true;
					}
					long time = buffer.getLong();
					bos.write(dateFormat.format(new Date(time)));
					bos.write(levelName(buffer.get()));
					char pid = buffer.getChar();
					byte process_len = buffer.get();
					buffer.get(byteBuffer, 0, process_len);
					String process = new String(byteBuffer, 0, process_len);
					// Line fields are the date, the level letter, the pid left-aligned in 8
					// columns with a slash, the process right-aligned in 16, and the tag
					// right-aligned in 25, with no separators.
					bos.write(String.format(Locale.US, "%-8d/", (int) pid));
					bos.write(String.format(Locale.US, "%16s", process));
					byte tag_size = buffer.get();
					buffer.get(byteBuffer, 0, tag_size);
					String tag = new String(byteBuffer, 0, tag_size);
					bos.write(String.format(Locale.US, "%25s", tag));
					int msg_size = size - buffer.position() - 2;
					String msg_str;
					if (msg_size <= byteBuffer.length) {
						buffer.get(byteBuffer, 0, msg_size);
						msg_str = new String(byteBuffer, 0, msg_size);
					} else {
						byte[] bytes = new byte[msg_size];
						raf.seek(ptr + buffer.position());
						raf.read(bytes);
						msg_str = new String(bytes);
					}
					bos.write(msg_str);
					bos.write('\n');
					ptr = next;
				}
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public void export(File file) {
		Message.obtain(handler, MSG_EXPORT, file).sendToTarget();
	}

	public void read2(int max, LogCallback callback) {
		// Before INIT finishes, the callback gets an empty list at once; the read is still queued.
		if (!ready) {
			callback.onRecords(new ArrayList<>());
		}
		// A non-positive page size falls back to 50 records.
		if (max <= 0) {
			max = 50;
		}
		Message.obtain(handler, MSG_READ, max, 0, callback).sendToTarget();
	}

	public String getName() {
		return name;
	}

	public void refresh() {
		handler.sendEmptyMessage(MSG_INIT);
	}

	public void reset() {
		handler.sendEmptyMessage(MSG_RESET);
	}

	public static class LogRecord2 {
		public final long time;
		public final int level;
		public final int pid;
		public final String process;
		public final String tag;
		public final String content;

		public LogRecord2(long time, int level, int pid, String process, String tag, String content) {
			this.time = time;
			this.level = level;
			this.pid = pid;
			this.process = process;
			this.tag = tag;

			this.content = content;
		}
	}

	public interface LogCallback {
		void onRecords(List<LogRecord2> records);
	}

	/**
	 * Maps Android Log priorities to one-letter codes, with U for any other value.
	 */
	public static String levelName(int level) {
		switch (level) {
			case Log.VERBOSE:
				return "V";
			case Log.DEBUG:
				return "D";
			case Log.INFO:
				return "I";
			case Log.WARN:
				return "W";
			case Log.ERROR:
				return "E";
			case Log.ASSERT:
				return "A";
		}
		return "U";
	}
}
