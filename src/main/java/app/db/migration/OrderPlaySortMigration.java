package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds the orderPlay table's sort column.
 */
public class OrderPlaySortMigration extends Migration {
    public OrderPlaySortMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `orderPlay` ADD COLUMN `sort` INTEGER NOT NULL DEFAULT 0");
    }
}
