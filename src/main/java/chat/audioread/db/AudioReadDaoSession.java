/*
 * greenDAO session that gives access to the audio-read DAO; AudioReadDaoMaster.newSession builds
 * it from the master's config map.
 */
package chat.audioread.db;

import common.client.app.business.chat.db.AudioMsgRead;
import com.kuaishou.athena.business.chat.db.AudioMsgReadDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioReadDaoSession extends AbstractDaoSession {
  public final DaoConfig daoConfig;
  
  public final AudioMsgReadDao audioMsgReadDao;
  
  public AudioReadDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);
    // The config is cloned so that this session's identity scope, its cache of loaded entities, is
    // not shared with other sessions.
    this.daoConfig = daoConfigMap.get(AudioMsgReadDao.class).clone();
    this.daoConfig.initIdentityScope(type);
    this.audioMsgReadDao = new AudioMsgReadDao(this.daoConfig, this);
    registerDao(AudioMsgRead.class, this.audioMsgReadDao);
  }
  
  public void clear() {
    // Empties the identity scope, so the next loads read rows from the database again.
    this.daoConfig.clearIdentityScope();
  }
  
  public AudioMsgReadDao getAudioMsgReadDao() {
    return this.audioMsgReadDao;
  }
}
