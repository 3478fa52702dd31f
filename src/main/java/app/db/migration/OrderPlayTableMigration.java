package app.db.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates the orderPlay table (play order of a list, keyed by its passback parameter).
 */
public class OrderPlayTableMigration extends Migration {
    public OrderPlayTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `orderPlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` TEXT, `userId` TEXT, `deletedItemIds` TEXT NOT NULL DEFAULT '', `passbackParam` TEXT, `source` INTEGER NOT NULL)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `OrderPassBackIndex` ON `orderPlay` (`passbackParam`)");
    }
}
