package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the play table's beginningTs column.
 */
public class PlayBeginningTsMigration extends Migration {
    public PlayBeginningTsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `play` ADD COLUMN `beginningTs` INTEGER NOT NULL DEFAULT 0");
    }
}
