/*
 * greenDAO session that builds one DAO per table from the master's registered configs. For each
 * DAO it clones the shared config and gives the clone its own identity scope of the requested
 * type, so entity caches belong to this session alone. It then constructs the DAOs and registers
 * each one against its entity class, which lets the base session route generic entity calls.
 * clear() empties all six identity scopes.
 */
package app.chat.sync;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfo;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMember;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import app.message.model.ChatMessage;
import i.u.h.h.parcel.ConversationReadInfo;
import i.u.h.h.parcel.KeyValueEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO session holding one DAO per entity.
 */
public class ImDaoSession extends AbstractDaoSession {

  public final DaoConfig conversationConfig;
  public final DaoConfig keyValueConfig;
  public final DaoConfig groupInfoConfig;
  public final DaoConfig groupMemberConfig;
  public final DaoConfig receiptConfig;
  public final DaoConfig msgConfig;

  public final KwaiConversationDao conversationDao;
  public final KeyValueDao keyValueDao;
  public final KwaiGroupInfoDao groupInfoDao;
  public final KwaiGroupMemberDao groupMemberDao;
  public final KwaiReceiptDao receiptDao;
  public final KwaiMsgDao msgDao;

  public ImDaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);

    // Cloning leaves the master's config untouched, so each session gets a separate cache. Each
    // lookup assumes the DAO class was registered in ImDaoMaster's constructor; otherwise get
    // returns null and the clone call throws.
    conversationConfig = daoConfigMap.get(KwaiConversationDao.class).clone();
    conversationConfig.initIdentityScope(type);

    keyValueConfig = daoConfigMap.get(KeyValueDao.class).clone();
    keyValueConfig.initIdentityScope(type);

    groupInfoConfig = daoConfigMap.get(KwaiGroupInfoDao.class).clone();
    groupInfoConfig.initIdentityScope(type);

    groupMemberConfig = daoConfigMap.get(KwaiGroupMemberDao.class).clone();
    groupMemberConfig.initIdentityScope(type);

    receiptConfig = daoConfigMap.get(KwaiReceiptDao.class).clone();
    receiptConfig.initIdentityScope(type);

    msgConfig = daoConfigMap.get(KwaiMsgDao.class).clone();
    msgConfig.initIdentityScope(type);

    // The DAOs take the already scoped configs, so they must be built after every
    // initIdentityScope call; each also receives this session as its owner.
    conversationDao = new KwaiConversationDao(conversationConfig, this);
    keyValueDao = new KeyValueDao(keyValueConfig, this);
    groupInfoDao = new KwaiGroupInfoDao(groupInfoConfig, this);
    groupMemberDao = new KwaiGroupMemberDao(groupMemberConfig, this);
    receiptDao = new KwaiReceiptDao(receiptConfig, this);
    msgDao = new KwaiMsgDao(msgConfig, this);

    // Maps each entity class to its DAO, so inherited methods such as insert(entity) find the DAO
    // from the entity's class.
    registerDao(Conversation.class, conversationDao);
    registerDao(KeyValueEntity.class, keyValueDao);
    registerDao(KwaiGroupInfo.class, groupInfoDao);
    registerDao(KwaiGroupMember.class, groupMemberDao);
    registerDao(ConversationReadInfo.class, receiptDao);
    registerDao(ChatMessage.class, msgDao);
  }

  public KeyValueDao getKeyValueDao() {
    return keyValueDao;
  }

  public KwaiConversationDao getConversationDao() {
    return conversationDao;
  }

  public KwaiGroupInfoDao getGroupInfoDao() {
    return groupInfoDao;
  }

  public KwaiGroupMemberDao getGroupMemberDao() {
    return groupMemberDao;
  }

  public KwaiMsgDao getMsgDao() {
    return msgDao;
  }

  public KwaiReceiptDao getReceiptDao() {
    return receiptDao;
  }

  /**
   * Drops the cached entities in every scope so that later loads read from the database again; the
   * tables themselves are not touched.
   */
  public void clear() {
    conversationConfig.clearIdentityScope();
    keyValueConfig.clearIdentityScope();
    groupInfoConfig.clearIdentityScope();
    groupMemberConfig.clearIdentityScope();
    receiptConfig.clearIdentityScope();
    msgConfig.clearIdentityScope();
  }
}
