/*
 * Static helpers that build SQL text and run it on an SQLiteDatabase. They cover table creation
 * from name/type pairs, FTS4 virtual tables, IN and NOT IN clauses with bind placeholders, a
 * legacy IN-clause builder that inlines values, LIKE escaping, and adding columns or renaming
 * tables. The safe* variants wrap execSQL so that an SQLException is only logged, when
 * DaoLogLevelControl allows error logging, and never reaches the caller; other runtime exceptions
 * still propagate. Both createTable overloads put an "_id" integer column ahead of the caller's
 * columns.
 */
package com.kwai.chat.components.mydao.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.kwai.chat.components.mydao.DaoLogLevelControl;
import com.kwai.chat.components.mylogger.MyLog;

import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>db advanced functions</p>
 */
public class DBUtils {

    /**
     * <p>Create database table one using {@link SQLiteDatabase#execSQL(String)}</p>
     */
    public static void createTable(SQLiteDatabase db, String tableName, String[] props) {
        // props is read as alternating column name and column type, so the capacity guess allows
        // about 20 characters per element on top of the fixed header.
        StringBuilder sb = null;
        if (props != null && props.length > 0) {
            sb = new StringBuilder(60 + props.length * 20);
        } else {
            sb = new StringBuilder(128);
        }
        StringUtils2.appendFour(sb, " CREATE TABLE ", tableName, "(", BaseColumns._ID);
        sb.append(" INTEGER PRIMARY KEY ");
        sb.append(", ");
        // Stepping by two and stopping before length - 1 drops a trailing unpaired element. For
        // example, {"name","TEXT","age","INTEGER"} with table t gives " CREATE TABLE t(_id INTEGER
        // PRIMARY KEY , name TEXT,age INTEGER);".
        for (int i = 0; i < props.length - 1; i += 2) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(props[i] + " " + props[i + 1]);
        }
        sb.append(");");

        // execSQL throws SQLException if the table already exists or the text is malformed;
        // safeCreateTable is the variant that swallows it.
        db.execSQL(sb.toString());
    }

    /**
     * Unlike createTable, this adds no _id column, because the FTS4 module supplies its own rowid
     * and full-text indexes every declared column.
     */
    public static void createVirtualTableUsingFTS4(SQLiteDatabase db, String tableName, String[] props) {
        StringBuilder sb = null;
        if (props != null && props.length > 0) {
            sb = new StringBuilder(60 + props.length * 20);
        } else {
            sb = new StringBuilder(128);
        }
        StringUtils2.appendFour(sb, " CREATE VIRTUAL TABLE ", tableName, " USING FTS4 ", "(");
        for (int i = 0; i < props.length - 1; i += 2) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(props[i] + " " + props[i + 1]);
        }
        sb.append(");");
        db.execSQL(sb.toString());
    }

    /**
     * Returns false without touching storage when the context is null or the name is empty.
     * Otherwise Context.deleteDatabase reports whether the database was removed.
     */
    public static boolean deleteDatabase(Context context, String databaseName) {
        if (context != null && !TextUtils.isEmpty(databaseName)) {
            return context.deleteDatabase(databaseName);
        }
        return false;
    }

    /**
     * Produces a fragment to use with bind arguments: ("id", 3) gives " id IN ( ?,?,? )". An empty
     * name or a non-positive length yields an empty string rather than a clause.
     */
    public static String getInClauseWithPlaceholders(String columnName, int length) {
        if (TextUtils.isEmpty(columnName) || length <= 0) {
            return "";
        }

        // The capacity covers the fixed text around the name plus two characters per placeholder.
        StringBuilder result = new StringBuilder(15 + columnName.length() + 2 * length);
        result.append(" ").append(columnName).append(" IN ").append("( ");
        result.append(getSqlPlaceholders(length)).append(" )");
        return result.toString();
    }

    /**
     * Same shape as the IN variant: ("id", 2) gives " id NOT IN ( ?,? )", with the same
     * empty-string result for bad input.
     */
    public static String getNotInClauseWithPlaceholders(String columnName, int length) {
        if (TextUtils.isEmpty(columnName) || length <= 0) {
            return "";
        }

        StringBuilder result = new StringBuilder(20 + columnName.length() + 2 * length);
        result.append(" ").append(columnName).append(" NOT IN ").append("( ");
        result.append(getSqlPlaceholders(length)).append(" )");
        return result.toString();
    }

    /**
     * Builds count question marks separated by commas, so 3 gives "?,?,?", and count*2-1 is
     * exactly that length. A zero or negative count returns "".
     */
    public static String getSqlPlaceholders(int count) {
        if (count > 0) {
            StringBuilder result = new StringBuilder(count * 2 - 1);
            result.append("?");
            for (int i = 1; i < count; i++) {
                result.append(",?");
            }
            return result.toString();
        }
        return "";
    }

    /**
     * <p>select * from table where columnName in ('10','11','12');</p>
     *
     * @param columnName column name
     * @param valueSet   where value set
     * @param asString   if true, where value is string type
     */
    @Deprecated
    public static ArrayList<String> getWhereClauseUseINOperator(String columnName, Collection<?> valueSet, boolean asString) {
        // Inlines the values into the SQL text instead of binding them. A null or empty collection
        // returns null.
        ArrayList<String> result = null;
        if (valueSet != null) {
            Iterator<?> iterator = valueSet.iterator();
            if (!iterator.hasNext()) {
                return null;
            }

            result = new ArrayList<String>();
            Object obj = iterator.next();
            // A single value is always wrapped in single quotes, whatever asString says, and
            // yields one clause.
            if (!iterator.hasNext()) {// there is only one element
                StringBuilder sb = new StringBuilder(10 + obj.toString().length() + columnName.length());
                sb.append(columnName).append(" IN ").append("('").append(obj.toString()).append("')");
                result.add(sb.toString());
                return result;
            }

            StringBuilder sb = null;
            if (valueSet != null && valueSet.size() > 0) {
                // The initial capacity assumes about ten characters per value but never exceeds
                // 4800.
                if (valueSet.size() * 10 < 4800) {
                    sb = new StringBuilder(valueSet.size() * 10);// assume every where value is 10 length
                } else {
                    sb = new StringBuilder(4800);// cap the initial capacity
                }
            } else {
                sb = new StringBuilder(32);
            }
            if (obj != null) {
                if (asString) {// 值转换为字符串
                    sb.append("'").append(obj).append("'");
                } else {
                    sb.append(obj);
                }
            }

            while (iterator.hasNext()) {
                // Once the accumulated value list passes 4800 characters, it is closed into its
                // own "col IN (...)" entry and the builder restarts. A large set therefore yields
                // several clauses, each covering part of the values.
                if (sb.length() > 4800) {// split into several clauses when the value list gets too long

                    if (sb.toString().endsWith(",")) {// 去除末尾的','
                        sb.delete(sb.length() - 1, sb.length());
                    }

                    StringBuilder temp = new StringBuilder(10 + sb.length() + columnName.length());
                    temp.append(columnName).append(" IN ").append("(").append(sb.toString()).append(")");
                    result.add(temp.toString());
                    sb.setLength(0);
                }

                // The separator goes before each value except the first one in a chunk.
                if (sb.length() > 0) {// avoid to add ',' in the first place
                    sb.append(",");
                }

                obj = iterator.next();
                if (obj != null) {// 值转换为字符串
                    if (asString) {
                        sb.append("'").append(obj).append("'");
                    } else {
                        sb.append(obj);
                    }
                }
            }

            // Flushes the last chunk. For example, {1,2,3} with asString false gives the single
            // entry "col IN (1,2,3)", and with asString true it gives "col IN ('1','2','3')".
            if (sb.length() > 0) {

                if (sb.toString().endsWith(",")) {// 去除末尾的','
                    sb.delete(sb.length() - 1, sb.length());
                }

                StringBuilder temp = new StringBuilder(10 + sb.length() + columnName.length());
                temp.append(columnName).append(" IN ").append("(").append(sb.toString()).append(")");
                result.add(temp.toString());
                sb.setLength(0);
            }
        }
        return result;
    }

    /**
     * Failures go through safeExecuteSQL, so re-adding an existing column, which SQLite rejects,
     * is logged instead of thrown.
     */
    public static void safeAddColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        StringBuilder sb = new StringBuilder(64);
        sb.append(" ALTER TABLE ").append(tableName).append(" ADD COLUMN ").append(columnName).append(" ").append(columnType);
        safeExecuteSQL(db, sb.toString());
    }

    /**
     * Only SQLException is caught, so an existing table is logged rather than raised.
     */
    public static void safeCreateTable(SQLiteDatabase db, String tableName, String[] props) {
        try {
            createTable(db, tableName, props);
        } catch (SQLException e) {
            if (DaoLogLevelControl.enableErrorLog()) {
                MyLog.e("safeCreateTable", e);
            }
        }
    }

    /**
     * A null database or empty SQL is skipped without any log.
     */
    public static void safeExecuteSQL(SQLiteDatabase db, String sql) {
        if (db != null && !TextUtils.isEmpty(sql)) {
            try {
                db.execSQL(sql);
            } catch (SQLException e) {
                if (DaoLogLevelControl.enableErrorLog()) {
                    MyLog.e("safeExecuteSQL", e);
                }
            }
        }
    }

    /**
     * As with safeAddColumn, a failure such as a missing source table is only logged.
     */
    public static void safeRenameTable(SQLiteDatabase db, String oldTableName, String newTableName) {
        StringBuilder sb = new StringBuilder(64);
        sb.append(" ALTER TABLE ").append(oldTableName).append(" RENAME TO ").append(newTableName);
        safeExecuteSQL(db, sb.toString());
    }

    /**
     * Escapes quotes and LIKE special characters, using '/' as the escape character.
     */
    public static String sqliteEscape(String keyword) {
        // Null passes through unchanged.
        if (keyword == null) {
            return keyword;
        }
        // The escape character itself is doubled first; doing this later would also double the
        // slashes inserted before the special characters.
        keyword = keyword.replace("/", "//");
        // Single quotes are doubled per SQL literal syntax, so "50%_o'k" becomes "50/%/_o''k".
        // SQLite's LIKE treats '/' as the escape only when the query adds ESCAPE '/'.
        keyword = keyword.replace("'", "''");
        keyword = keyword.replace("[", "/[");
        keyword = keyword.replace("]", "/]");
        keyword = keyword.replace("%", "/%");
        keyword = keyword.replace("&", "/&");
        keyword = keyword.replace("_", "/_");
        keyword = keyword.replace("(", "/(");
        keyword = keyword.replace(")", "/)");
        return keyword;
    }

    /**
     * Same swallowing behaviour as the other overload, but for a table with an explicit PRIMARY
     * KEY constraint.
     */
    public static void safeCreateTable(SQLiteDatabase db, String tableName, String[] props, String[] primaryKeys) {
        try {
            createTable(db, tableName, props, primaryKeys);
        } catch (SQLException e) {
            if (DaoLogLevelControl.enableErrorLog()) {
                MyLog.e("safeCreateTable", e);
            }
        }
    }

    /**
     * <p>Create database table one using {@link SQLiteDatabase#execSQL(String)}</p>
     */
    public static void createTable(SQLiteDatabase db, String tableName, String[] props, String[] primaryKeys) {
        // Differs from the first createTable in that _id is declared as a plain INTEGER and the
        // key comes afterwards as a table constraint, which allows a composite key.
        StringBuilder sb = null;
        if (props != null && props.length > 0) {
            sb = new StringBuilder(60 + props.length * 20);
        } else {
            sb = new StringBuilder(128);
        }
        StringUtils2.appendFour(sb, " CREATE TABLE ", tableName, "(", BaseColumns._ID);
        sb.append(" INTEGER ");
        sb.append(",");
        for (int i = 0; i < props.length - 1; i += 2) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(props[i] + " " + props[i + 1]);
        }

        // With primaryKeys {"a","b"}, the text ends ", PRIMARY KEY (a,b));". A null array makes
        // _id the sole key.
        StringUtils2.appendThree(sb, ",", " PRIMARY KEY ", "(");
        if (primaryKeys != null) {
            for (int i = 0; i < primaryKeys.length; i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(primaryKeys[i]);
            }
        } else {
            sb.append(BaseColumns._ID);
        }
        sb.append("));");
        db.execSQL(sb.toString());
    }
}
