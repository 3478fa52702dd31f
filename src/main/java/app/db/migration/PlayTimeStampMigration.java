package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the play table's timeStamp column (time of the last play).
 */
public class PlayTimeStampMigration extends Migration {
    public PlayTimeStampMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `play` ADD COLUMN `timeStamp` INTEGER");
    }
}
