/*
 * Turns an error into an ERROR-type statistics event with an integer code, serialized as the "er"
 * text and the "ea" code. The text comes either from a Throwable, printed with its own stack
 * capped at maxStackDepth frames, or from a caller string cut to a maximum length.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.common.JsonUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEvent
  extends StatEvent
{
  public int errorCode;
  public int maxStackDepth = 100;
  public String stackTrace;
  
  public ErrorEvent(Context context, int id, int errorCode, Throwable throwable)
  {
    super(context, id);
    if (throwable != null)
    {
      // The wrapper's own frames are this constructor's call path, and its printed trace lists the
      // original throwable in a "Caused by" section; only the wrapper's frames are trimmed below.
      Throwable wrapped = new Throwable(throwable);
      try
      {
        StackTraceElement[] elements = wrapped.getStackTrace();
        // With 150 frames and maxStackDepth 100, frames 0 to 99 (the innermost calls) are kept and
        // the other 50 are dropped.
        if ((elements != null) && (elements.length > this.maxStackDepth))
        {
          StackTraceElement[] trimmed = new StackTraceElement[this.maxStackDepth];
          for (int i = 0; i < this.maxStackDepth; i++) {
            trimmed[i] = elements[i];
          }
          wrapped.setStackTrace(trimmed);
        }
      }
      catch (Throwable t)
      {
        t.printStackTrace();
      }
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      wrapped.printStackTrace(printWriter);
      this.stackTrace = stringWriter.toString();
      // errorCode is set only inside this branch, so a null throwable leaves stackTrace null and
      // errorCode 0.
      this.errorCode = errorCode;
      printWriter.close();
    }
  }
  
  public ErrorEvent(Context context, int id, String error, int errorCode, int maxLength)
  {
    super(context, id);
    if (error != null)
    {
      // A zero or negative limit falls back to StatConfig.maxErrorLength; with a limit of 256, a
      // 300-character error keeps only its first 256 characters.
      if (maxLength <= 0) {
        maxLength = StatConfig.maxErrorLength;
      }
      if (error.length() <= maxLength) {
        this.stackTrace = error;
      } else {
        this.stackTrace = error.substring(0, maxLength);
      }
    }
    this.errorCode = errorCode;
  }
  
  public EventType getType()
  {
    return EventType.ERROR;
  }
  
  public boolean fillJson(JSONObject json)
    throws JSONException
  {
    JsonUtil.put(json, "er", this.stackTrace);
    json.put("ea", this.errorCode);
    return true;
  }
  
  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }
}
