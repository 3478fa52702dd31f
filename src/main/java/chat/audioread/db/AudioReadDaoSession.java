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
  
  public AudioReadDaoSession(Database paramDatabase, IdentityScopeType paramIdentityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> paramMap) {
    super(paramDatabase);
    // Clones the shared config so this session's identity scope is separate from other sessions on
    // the same master.
    this.daoConfig = paramMap.get(AudioMsgReadDao.class).clone();
    this.daoConfig.initIdentityScope(paramIdentityScopeType);
    this.audioMsgReadDao = new AudioMsgReadDao(this.daoConfig, this);
    registerDao(AudioMsgRead.class, this.audioMsgReadDao);
  }
  
  public void clear() {
    // Drops cached entities held by the identity scope; rows in the database are untouched.
    this.daoConfig.clearIdentityScope();
  }
  
  public AudioMsgReadDao getAudioMsgReadDao() {
    return this.audioMsgReadDao;
  }
}
