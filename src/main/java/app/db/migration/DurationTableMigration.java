package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates the duration table (play progress per item).
 */
public class DurationTableMigration extends Migration {
    public DurationTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `duration` (`itemId` TEXT NOT NULL, `duration` INTEGER NOT NULL, `curDuration` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `timeStamp` INTEGER, PRIMARY KEY(`itemId`))");
    }
}
