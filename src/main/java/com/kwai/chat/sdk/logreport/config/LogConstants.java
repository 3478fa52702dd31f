/*
 * Gathers string keys for log reports: parameter names, message roles, SQL action names,
 * performance fields and event names. The annotation interfaces only hold constants, which are
 * implicitly public static final and so usable as compile-time strings. SOURCE retention keeps the
 * annotations themselves out of class files. LogEventKey wraps each event name in an enum whose
 * toString returns that name, so concatenating a constant yields the event key string.
 */
package com.kwai.chat.sdk.logreport.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常量定义
 */

public final class LogConstants {
  public static final String PIGEON = "pigeon";

  @Retention(RetentionPolicy.SOURCE)
  public @interface LogParamKeys {
    String APP_ID = "appId";
    String ERROR_MSG = "errorMsg";
    String SERVER_LINK_IP = "serverLinkIP";
    String SERVER_LINK_PORT = "serverLinkPort";
    /**
     * This is the same string as PerfLogKeys.TIME_COST, so either constant names the same report
     * field.
     */
    String TIME_COST = "timeCost";
    String ERROR_CODE = "errorCode";
    String MESSAGE_TYPE = "messageType";
    String FILE_SIZE = "fileSize";//文件大小
    String SUB_BIZ = "subBiz";//子业务
    String PACKET_LENGTH = "packetLength";
    String COMMAND = "command";
    String IM_SDK_VERSION = "imsdkVersion";

    String SQL = "sql";
    String SQL_ACTION = "sqlAction";
    String SQL_ARGS = "sqlArgs";
    String SQL_TIME = "sqlTime";
    String SQLITE_VERSION = "sqliteVersion";

    String FROM = "from"; // 来源
    String EXTRA = "extra"; // 额外的字段信息
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface MessageRoleKeys {
    String SENDER = "sender";
    String RECEIVER = "receiver";
  }

  /**
   * 数据库行为
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SqlActionKeys {
    String DELETE = "delete";
    String QUERY = "query";
    String INSERT = "insert";
    String UPDATE = "update";
  }

  /**
   * 统计事件
   * 成功/失败
   */
  public enum LogEventKey {
    //消息发送成功
    IMSDK_MESSAGESEND_SUCCESS("IMSDK_MESSAGESEND_SUCCESS"),
    //消息发送失败
    IMSDK_MESSAGESEND_FAILED("IMSDK_MESSAGESEND_FAILED"),

    //DB操作性能
    IMSDK_DB_SQL_PERFORMANCE("IMSDK_DB_SQL_PERFORMANCE"),


    //TCPLink
    //消息成功
    IMSDK_TCPLINK_MESSAGESEND_SUCCESS("IMSDK_TCPLINK_MESSAGESEND_SUCCESS"),
    //消息失败
    IMSDK_TCPLINK_MESSAGESEND_FAILED("IMSDK_TCPLINK_MESSAGESEND_FAILED"),

    //上传资源成功/失败
    IMSDK_UPLOAD_RES_SUCCESS("IMSDK_UPLOAD_RES_SUCCESS"),
    IMSDK_UPLOAD_RES_FAILED("IMSDK_UPLOAD_RES_FAILED"),
    //download资源成功/失败
    IMSDK_DOWNLOAD_RES_SUCCESS("IMSDK_DOWNLOAD_RES_SUCCESS"),
    IMSDK_DOWNLOAD_RES_FAILED("IMSDK_DOWNLOAD_RES_FAILED")

    ;

    /**
     * Holds the report key, which in each constant equals the constant's own name.
     */
    public String mKey;

    LogEventKey(String eventKey) {
      mKey = eventKey;
    }

    public String getEventKey() {
      return mKey;
    }

    @Override
    public String toString() {
      // Returns the same value as getEventKey, so string concatenation and logging print the key.
      return mKey;
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface PerfLogKeys {
    String TIME_COST = "timeCost";
    String ERROR_CODE = "errorCode";
  }

}
