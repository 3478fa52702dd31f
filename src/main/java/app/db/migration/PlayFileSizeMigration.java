package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the play table's filesize column.
 */
public class PlayFileSizeMigration extends Migration {
    public PlayFileSizeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `play` ADD COLUMN `filesize` INTEGER NOT NULL DEFAULT 0");
    }
}
