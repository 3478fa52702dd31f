package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByRankAndPassbackCallable implements Callable<Integer> {
    public final DurationDaoImpl this$0;
    public final int val$rank;
    public final String val$passbackParam;

    public DeleteByRankAndPassbackCallable(DurationDaoImpl this$0, int rank, String passbackParam) {
        this.this$0 = this$0;
        this.val$rank = rank;
        this.val$passbackParam = passbackParam;
    }

    @Override
    public Integer call() throws Exception {
        // The statement takes two arguments: position 1 is the rank and position 2 is the passback
        // parameter.
        SupportSQLiteStatement _stmt = this.this$0.clearStatement.acquire();
        _stmt.bindLong(1, this.val$rank);
        // A null passback parameter is bound as SQL NULL rather than a string.
        if (this.val$passbackParam == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.val$passbackParam);
        }
        this.this$0.database.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.clearStatement.release(_stmt);
        }
    }
}
