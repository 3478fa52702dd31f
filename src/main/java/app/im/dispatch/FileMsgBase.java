/*
 * Base for messages that carry files. It keeps a map of names to files in insertion order, and it
 * requires subclasses to return a non-null file map and to handle progress reports for each
 * session and event.
 */
package app.im.dispatch;

import androidx.annotation.NonNull;

import app.im.model.ClientSeqProvider;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 文件消息基类
 */
public abstract class FileMsgBase extends BaseMessage {
  public final Map<String, File> fileMap = new LinkedHashMap<>();

  public FileMsgBase(int type, String subBiz, String target,
      byte[] extra) {
    super(type, subBiz, target, extra);
  }

  public FileMsgBase(ClientSeqProvider provider) {
    super(provider);
  }

  @NonNull
  abstract public Map<String, File> getFileMap();

  abstract public void onFileProgress(String sessionId, String eventId, long progress);
}
