/*
 * Static routing table from log tags to FileLogger ring files. A message whose tag was added with
 * addTag goes to the shared "pl" file. A message whose tag was registered as a name also goes to
 * that name's own file, so one call may write to both.
 */
package app.log2;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

public class LogManager {

	public static HashSet<String> tags = new HashSet<>();

	public static FileLogger defaultLogger = new FileLogger("pl");

	public static HashMap<String, FileLogger> loggers = new HashMap<>();

	public static void log(int level, String tag, String msg) {
		if (tags.contains(tag)) {
			defaultLogger.log(level, tag, msg);
		}
		FileLogger spaceShipLogger = loggers.get(tag);
		if (spaceShipLogger != null) {
			spaceShipLogger.log(level, tag, msg);
		}
	}

	public static void clear() {
		defaultLogger.clear();
		for (FileLogger spaceShipLogger : loggers.values()) {
			spaceShipLogger.clear();
		}
	}

	public static File[] listLogFiles() {
		// Lists every ring file in the log directory by its suffix.
		return FileLogger.logDir.listFiles((f) -> f.getName().endsWith(FileLogger.LOG_SUFFIX));
	}

	public static void register(String name) {
		// Registering a name twice keeps the first FileLogger and its file.
		if (!loggers.containsKey(name)) {
			loggers.put(name, new FileLogger(name));
		}
	}

	public static void addTag(String tag) {
		tags.add(tag);
	}

	public static void clear(String name) {
		if (loggers.containsKey(name)) {
			loggers.get(name).clear();
		}
	}
}
