/*
 * Holds one row of the LOG_RECORD table, which LogRecordDao reads and writes. id is the primary
 * key: it is null until the record is inserted, and then the DAO sets it to the new row id.
 * content maps to a NOT NULL column. The other three fields are boxed so that null can stand for
 * SQL NULL. Fields are public, and the setters do no checks.
 */
package com.kwai.kanas.db.greendao;

public class LogRecord2 {
  public Long id;
  
  public byte[] content;
  
  public Long firstUploadFailedTime;
  
  public Integer uploadFailedCount;
  
  public Integer uploadStat;
  
  public LogRecord2() {}
  
  public Long getId() {
    return id;
  }
  
  public byte[] getContent() {
    return content;
  }
  
  public Long getFirstUploadFailedTime() {
    return firstUploadFailedTime;
  }
  
  public Integer getUploadFailedCount() {
    return uploadFailedCount;
  }
  
  public Integer getUploadStat() {
    return uploadStat;
  }
  
  /**
   * Leaves content null, so content must be set before the record can be inserted.
   */
  public LogRecord2(Long id) {
    this.id = id;
  }
  
  public void setId(Long id) {
    this.id = id;
  }
  
  public void setFirstUploadFailedTime(Long firstUploadFailedTime) {
    this.firstUploadFailedTime = firstUploadFailedTime;
  }
  
  public void setContent(byte[] content) {
    this.content = content;
  }
  
  public void setUploadStat(Integer uploadStat) {
    this.uploadStat = uploadStat;
  }
  
  /**
   * Parameter order follows the column order used by LogRecordDao.readEntity(Cursor, int).
   */
  public LogRecord2(Long id, byte[] content, Long firstUploadFailedTime, Integer uploadFailedCount, Integer uploadStat) {
    this.id = id;
    this.content = content;
    this.firstUploadFailedTime = firstUploadFailedTime;
    this.uploadFailedCount = uploadFailedCount;
    this.uploadStat = uploadStat;
  }
  
  public void setUploadFailedCount(Integer uploadFailedCount) {
    this.uploadFailedCount = uploadFailedCount;
  }
}
