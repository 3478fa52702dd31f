// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served on
// the registry): thrown by a generated Single query that finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
