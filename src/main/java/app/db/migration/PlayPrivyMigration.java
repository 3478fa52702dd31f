package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the play table's privy column.
 */
public class PlayPrivyMigration extends Migration {
    public PlayPrivyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `play` ADD COLUMN `privy` INTEGER NOT NULL DEFAULT 0");
    }
}
