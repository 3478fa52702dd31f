/*
 * Maps a DurationEntity onto an INSERT OR IGNORE into the duration table by binding its five
 * columns by position. A row that would conflict with an existing one is skipped and the existing
 * row is left unchanged.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.migration.convert.DateConverter;
import app.db.migration.entity.DurationEntity;

public class DurationInsertionAdapter extends EntityInsertionAdapter<DurationEntity> {
  public final DurationDaoImpl dao;

  public DurationInsertionAdapter(final DurationDaoImpl dao, final RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The placeholder order must match bind: 1 itemId, 2 duration, 3 curDuration, 4 isComplete, 5
    // timeStamp.
    return "INSERT OR IGNORE INTO `duration` (`itemId`,`duration`,`curDuration`,`isComplete`,`timeStamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final DurationEntity entity) {
    if (entity.itemId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.itemId);
    }
    statement.bindLong(2, entity.duration);
    statement.bindLong(3, entity.curDuration);
    statement.bindLong(4, entity.isComplete);
    final Long _tmp;
    // DateConverter.toLong returns a boxed Long. The null check binds SQL NULL for a null result
    // instead of unboxing it into bindLong, which would throw a NullPointerException.
    _tmp = DateConverter.toLong(entity.timeStamp);
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp);
    }
  }
}
