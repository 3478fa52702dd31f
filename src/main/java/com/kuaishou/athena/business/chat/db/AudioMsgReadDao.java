/*
 * Maps AudioMsgRead entities to the one-column table AUDIO_MSG_READ for greenDAO, where the text
 * ID is both the only data and the primary key. The static methods create and drop the table, and
 * bindValues writes the ID into a statement. The readEntity and readKey methods read it back from
 * the cursor at the given offset, and the key methods treat the ID as the entity's identity.
 */
package com.kuaishou.athena.business.chat.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.helper.StringUtils2;
import common.client.app.business.chat.db.AudioMsgRead;
import chat.audioread.db.AudioReadDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AudioMsgReadDao extends AbstractDao<AudioMsgRead, String> {

    public static final String TABLENAME = "AUDIO_MSG_READ";

    public static class Properties {
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
    }

    public AudioMsgReadDao(DaoConfig daoConfig) {
        super(daoConfig, null);
    }

    public AudioMsgReadDao(DaoConfig daoConfig, AudioReadDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS, so a second call
        // does nothing instead of failing.
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"AUDIO_MSG_READ\" (\"ID\" TEXT PRIMARY KEY NOT NULL );");
    }

    public static void dropTable(Database database, boolean ifExists) {
        StringBuilder newBuilderWith = StringUtils2.newBuilderWith("DROP TABLE ");
        newBuilderWith.append(ifExists ? "IF EXISTS " : "");
        newBuilderWith.append("\"AUDIO_MSG_READ\"");
        database.execSQL(newBuilderWith.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement statement, AudioMsgRead audioMsgRead) {
        // Clearing first means a null ID leaves parameter 1 as SQL NULL instead of the value bound
        // for the previous row on this statement.
        statement.clearBindings();
        String id = audioMsgRead.getId();
        if (id != null) {
            statement.bindString(1, id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement statement, AudioMsgRead audioMsgRead) {
        statement.clearBindings();
        String id = audioMsgRead.getId();
        if (id != null) {
            statement.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // ID is the only column, so it sits at offset + 0 in the cursor, and a SQL NULL becomes a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, AudioMsgRead audioMsgRead, int offset) {
        int idIndex = offset + 0;
        audioMsgRead.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
    }

    @Override
    public AudioMsgRead readEntity(Cursor cursor, int offset) {
        return new AudioMsgRead(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    public final String updateKeyAfterInsert(AudioMsgRead audioMsgRead, long rowId) {
        // The key is the text ID set before the insert, so the SQLite rowId is ignored.
        return audioMsgRead.getId();
    }

    @Override
    public String getKey(AudioMsgRead audioMsgRead) {
        return audioMsgRead != null ? audioMsgRead.getId() : null;
    }

    @Override
    public boolean hasKey(AudioMsgRead audioMsgRead) {
        // Unlike getKey, this method does not accept a null entity and throws on one.
        return audioMsgRead.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
