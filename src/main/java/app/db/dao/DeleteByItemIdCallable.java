package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByItemIdCallable implements Callable<Integer> {
    public final PlayDaoImpl this$0;
    public final String val$itemId;

    public DeleteByItemIdCallable(PlayDaoImpl this$0, String itemId) {
        this.this$0 = this$0;
        this.val$itemId = itemId;
    }

    @Override
    public Integer call() throws Exception {
        // The statement binds one argument, the item id, as NULL when it is null.
        SupportSQLiteStatement _stmt = this.this$0.deleteByUserIdStatement.acquire();
        if (this.val$itemId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.val$itemId);
        }
        this.this$0.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return _result;
        } finally {
            // The statement is released after the transaction ends, whether or not the update
            // succeeded.
            this.this$0.database.endTransaction();
            this.this$0.deleteByUserIdStatement.release(_stmt);
        }
    }
}
