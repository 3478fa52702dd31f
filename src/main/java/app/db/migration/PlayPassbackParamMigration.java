package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the play table's passbackParam column.
 */
public class PlayPassbackParamMigration extends Migration {
    public PlayPassbackParamMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `play` ADD COLUMN `passbackParam` TEXT");
    }
}
