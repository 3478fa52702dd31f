/*
 * Appends log records to a size-bounded ring file per logger name, doing all file work on one
 * shared background looper thread. Callers only queue messages: the constructor queues INIT, which
 * opens or creates the file, and log and clear queue LOG and RESET, which the looper handles in
 * order. The file begins with a 16-byte header holding two longs, the offset of the oldest record
 * and the offset where the next record goes. Each record starts and ends with its own total
 * length, so it can be walked forward or backward. Once the end offset reaches the size limit,
 * writing restarts after the header, and the oldest records are skipped until the new one fits.
 */
package app.log2;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.velbeno.utility.SystemUtil;

import app.util.AppDirs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class FileLogger {

	/**
	 * 日志读写的后台线程
	 */
	public static HandlerThread handlerThread = new HandlerThread("athena-logger");

	static {
		// Started in a static block so the looper exists before any constructor asks for it.
		handlerThread.start();
	}

	/**
	 * 最大的文件大小
	 */
	public static final long MAX_FILE_SIZE = 500 * 1024;

	/**
	 * 头部字节占用
	 */
	public static final int HEADER_SIZE = 16;

	public static final int TIME_FIELD_BYTES = 8;

	public static final int PID_FIELD_BYTES = 2;

	public static final int HEADER_VERSION = 1;

	public static final int HEADER_FLAGS = 1;

	public static final int MAX_TAG_FIELD = 0x100;

	/**
	 * 可直接放入缓冲区的消息最大长度
	 */
	public static final int MAX_MSG_SIZE = 0xe00;

	/**
	 * 缓冲区的大小
	 */
	public static final int BUFFER_SIZE = 4113;

	public static final int FLAG_WRITE = 1;

	public static final int FLAG_READ = 2;

	public static final int MSG_LOG = 0;

	public static final int MSG_INIT = 1;

	public static final int MSG_RESET = 2;

	public static int pid = 0;

	public static String process = null;

	/**
	 * Shared by all instances and by LogReader; each use happens on the single handler thread, one
	 * message at a time.
	 */
	public static ByteBuffer buffer = null;
	public static File logDir = null;

	public RandomAccessFile logFile;

	public Handler handler = null;
	public boolean enabled = true;

	public String name;

	static {
		// Runs after the handler thread is started, and sets the pid, process name and log
		// directory that every record and file uses.
		pid = Process.myPid();
		process = SystemUtil.getProcessName(AppDirs.appContext);
		logDir = new File(Environment.getExternalStorageDirectory(), "spaceship/.log");
		if (!logDir.exists()) {
			logDir.mkdirs();
		}
		buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
	}

	public FileLogger(String name) {
		this.name = name;
		handler = new Handler(handlerThread.getLooper(), msg -> {
			return handleMessage(msg);
		});
		// Queued first, so the looper opens the file before it handles any LOG message sent later.
		handler.sendEmptyMessage(MSG_INIT);
	}

	private boolean handleMessage(Message msg) {
		if (msg.what == MSG_LOG) {
			try {
				LogEntry entry = (LogEntry) msg.obj;
				int msgBytes = entry.msg.getBytes().length; // 先把长度计算出来
				// Record layout is a length char, a time long, a level byte, a pid char, a
				// process-length byte, the process name, a tag-length byte, the tag, the message
				// and a trailing length char. For example, process "p", tag "ab" and a 5-byte
				// message give strBytes 8 and totalBytes 25.
				int strBytes = process.length() + entry.tag.getBytes().length + msgBytes;
				// 长度、时间、级别、pid、进程名长度各字段共14字节，标签长度1字节，尾部长度2字节
				int totalBytes = 14 + 1 + strBytes + 2;
				buffer.clear();
				buffer.putChar((char) totalBytes);
				buffer.putLong(entry.time);
				buffer.put((byte) (entry.level & 0xff));
				buffer.putChar((char) pid);
				buffer.put((byte) (process.length() & 0xff));
				buffer.put(process.getBytes());
				buffer.put((byte) (entry.tag.getBytes().length & 0xff));
				buffer.put(entry.tag.getBytes());
				// True when the message fits in the buffer; otherwise the buffer holds only the
				// prefix, and the message and trailer are written straight to the file.
				boolean tooMax = msgBytes <= MAX_MSG_SIZE;
				if (tooMax) {
					buffer.put(entry.msg.getBytes(), 0, msgBytes);
					buffer.putChar((char) totalBytes);
				}
				buffer.flip();

				// Reads the header: f is the oldest record's offset and e is the write offset.
				logFile.seek(0);
				long f = logFile.readLong();
				long e = logFile.readLong();
				// Records are contiguous from f to e. While e is below the limit, the new record
				// is appended at e.
				if (f <= e) {
					if (e < MAX_FILE_SIZE) {
						logFile.getChannel().position(e).write(buffer);
						// After the channel write, the buffer position equals the prefix length,
						// so the message lands right after it.
						if (!tooMax) {
							logFile.seek(e + buffer.position());
							logFile.write(entry.msg.getBytes());
							logFile.writeChar(totalBytes);
						}
						logFile.seek(8);
						logFile.writeLong(e + totalBytes);
					} else {
						// Limit reached: the tail is cut to e, the record goes right after the
						// header, and f steps over old records by their lengths until it passes
						// the new record's end. For example, with 30-byte records from 16 and a
						// 40-byte record, end is 56 and f moves 16, 46, 76.
						if (logFile.length() != e) {
							logFile.setLength(e);
						}
						long end = HEADER_SIZE + totalBytes;
						if (f < end) {
							while (f < end) {
								logFile.seek(f);
								f += logFile.readChar();
							}
							logFile.seek(0);
							logFile.writeLong(f);
						}
						logFile.getChannel().position(HEADER_SIZE).write(buffer);
						if (!tooMax) {
							logFile.seek(HEADER_SIZE + buffer.position());
							logFile.write(entry.msg.getBytes());
							logFile.writeChar(totalBytes);
						}
						logFile.seek(8);
						logFile.writeLong(end);
					}
				} else {
					// Already wrapped: writing at e overwrites records from f on, so f advances
					// past them. If it runs to the file's length, the oldest data starts again at
					// the header.
					long end = e + totalBytes;
					if (f < end) {
						long surfix = logFile.length();
						while (f < end) {
							logFile.seek(f);
							f += logFile.readChar();
							if (f >= surfix) {
								f = HEADER_SIZE;
								break;
							}
						}
						logFile.seek(0);
						logFile.writeLong(f);
					}
					logFile.getChannel().position(e).write(buffer);
					if (!tooMax) {
						logFile.seek(e + buffer.position());
						logFile.write(entry.msg.getBytes());
						logFile.writeChar(totalBytes);
					}
					logFile.seek(8);
					logFile.writeLong(e + totalBytes);
				}
			} catch (Exception ignore) {
			}
		} else if (msg.what == MSG_INIT) {
			try {
				// Creates the header with both offsets at 16 for a new or too-short file. On
				// failure, enabled turns false and later log calls are dropped.
				logFile = new RandomAccessFile(new File(logDir, this.name + LOG_SUFFIX), "rw");
				if (logFile.length() < HEADER_SIZE) {
					logFile.writeLong(HEADER_SIZE);
					logFile.writeLong(HEADER_SIZE);
				}
			} catch (Exception e) {
				enabled = false;
				e.printStackTrace();
			}
		} else if (msg.what == MSG_RESET) {
			try {
				// Truncates to the header and points both offsets at its end, which empties the
				// ring.
				logFile.setLength(HEADER_SIZE);
				logFile.seek(0);
				logFile.writeLong(HEADER_SIZE);
				logFile.writeLong(HEADER_SIZE);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	public void log(int level, String tag, String msg) {
		if (!enabled) {
			return;
		}
		// Stamps the time now, on the caller's thread, before queueing.
		Message.obtain(handler, MSG_LOG, new LogEntry(level, tag, msg)).sendToTarget();
	}

	public void clear() {
		Message.obtain(handler, MSG_RESET).sendToTarget();
	}

	private static class LogEntry {
		public int level;
		public String tag;
		public String msg;
		public long time;

		public LogEntry(int level, String tag, String msg) {
			this.level = level;
			this.tag = tag;
			this.msg = msg;
			time = System.currentTimeMillis();
		}
	}

	public static final String LOG_SUFFIX = ".plg";

}
