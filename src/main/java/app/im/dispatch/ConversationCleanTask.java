/*
 * Deletes, in the database of the manager's subBiz, every conversation of target type 8 whose
 * target is not in the configured subBizs. It does nothing when there is no config or no subBiz
 * list. The delete runs without detaching entities, so conversations the DAO has already loaded
 * stay in its cache.
 */
package app.im.dispatch;

import com.kwai.imsdk.KwaiConversationDao;

import app.chat.sync.IMConfig;
import imsdk.db.DbManager;

/**
 * 会话清理操作
 */
public class ConversationCleanTask implements Runnable {
  public final ImManagerInternal manager;

  public ConversationCleanTask(ImManagerInternal manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    IMConfig config = ImManagerInternal.config;
    if (config != null && config.subBizs != null) {
      DbManager.get(ImManagerInternal.getSubBiz(manager)).getConversationDao().queryBuilder()
          .where(KwaiConversationDao.Properties.TargetType.eq(8),
              KwaiConversationDao.Properties.Target.notIn(ImManagerInternal.config.subBizs))
          .buildDelete().executeDeleteWithoutDetachingEntities();
    }
  }
}
