package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByUserAndItemCallable implements Callable<Integer> {
    public final PlayDaoImpl this$0;
    public final String val$userId;
    public final String val$itemId;

    public DeleteByUserAndItemCallable(PlayDaoImpl this$0, String userId, String itemId) {
        this.this$0 = this$0;
        this.val$userId = userId;
        this.val$itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // The statement takes two arguments: the user id at position 1 and the item id at position
        // 2, each bound as NULL when the Java value is null.
        SupportSQLiteStatement _stmt = this.this$0.updateUserIdByUserIdStatement.acquire();
        if (this.val$userId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.val$userId);
        }
        if (this.val$itemId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.val$itemId);
        }
        this.this$0.database.beginTransaction();
        try {
            // Returns the number of rows the statement changed, which may be zero.
            Integer _result = _stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.updateUserIdByUserIdStatement.release(_stmt);
        }
    }
}
