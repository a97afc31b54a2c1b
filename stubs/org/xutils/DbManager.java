// Stand-in for xUtils3, written from the app's callers.
package org.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for xUtils3's DbManager (x.getDb(DaoConfig)): keeps @Table/@Column entities in an
 * SQLite database of the app through android.database.sqlite. A table is created from the
 * annotations on first use; values are always bound as parameters. saveOrUpdate inserts or
 * replaces the row with the entity's id.
 */
public final class DbManager {

    public static class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        String getDbName() {
            return dbName;
        }
    }

    /** selector(type).where(column, op, value).findAll(); op is one of =, !=, <>, <, <=, >, >=, LIKE. */
    public static final class Selector<T> {
        private final DbManager db;
        private final Class<T> type;
        private String column;
        private String op;
        private Object value;

        Selector(DbManager db, Class<T> type) {
            this.db = db;
            this.type = type;
        }

        public Selector<T> where(String column, String op, Object value) {
            this.column = column;
            this.op = op;
            this.value = value;
            return this;
        }

        public List<T> findAll() throws DbException {
            return db.find(type, column, op, value);
        }
    }

    private static final Set<String> OPS = new HashSet<>(Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "LIKE"));

    private final DaoConfig config;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();
    private SQLiteDatabase db;
    /** The application the database was opened for; a new one (x.Ext.init again) reopens it. */
    private Context openedFor;

    DbManager(DaoConfig config) {
        this.config = config;
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            TableInfo table = table(entity.getClass());
            ContentValues values = new ContentValues();
            boolean newId = false;
            for (int i = 0; i < table.fields.size(); i++) {
                Field field = table.fields.get(i);
                Object v = field.get(entity);
                if (v instanceof Date) v = ((Date) v).getTime();
                if (field == table.id && table.autoId && (v == null || ((Number) v).longValue() == 0)) {
                    newId = true;
                } else if (v == null) {
                    values.putNull(quote(table.columns.get(i)));
                } else if (v instanceof Number) {
                    values.put(quote(table.columns.get(i)), ((Number) v).longValue());
                } else {
                    values.put(quote(table.columns.get(i)), v.toString());
                }
            }
            long rowId = db.insertWithOnConflict(quote(table.name), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) throw new DbException("cannot save " + entity);
            if (newId) {
                Class<?> t = table.id.getType();
                if (t == int.class || t == Integer.class) table.id.set(entity, (int) rowId);
                else table.id.set(entity, rowId);
            }
        } catch (SQLException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** The entity whose id column equals id, or null. */
    public <T> T findById(Class<T> type, Object id) throws DbException {
        List<T> found = find(type, table(type).idColumn, "=", id);
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return find(type, null, null, null);
    }

    public <T> Selector<T> selector(Class<T> type) {
        return new Selector<>(this, type);
    }

    synchronized <T> List<T> find(Class<T> type, String column, String op, Object value) throws DbException {
        // find creates a missing table and answers an empty list when no row matches, so findAll
        // never gives null in this stub, whereas xUtils3's findAll gives null while the entity's
        // table does not exist yet.
        TableInfo table = table(type);
        String where = null;
        String[] args = null;
        if (column != null) {
            // Only one comparison with these operators is accepted; IN, NOT IN and BETWEEN, which
            // xUtils3's WhereBuilder takes, end here in a DbException.
            if (!table.columns.contains(column) || op == null || !OPS.contains(op.trim().toUpperCase(Locale.ROOT))) {
                throw new DbException("bad condition: " + column + " " + op + " on " + table.name);
            }
            where = quote(column) + " " + op.trim() + " ?";
            args = new String[]{String.valueOf(value instanceof Date ? ((Date) value).getTime() : value)};
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(table.name), null, where, args, null, null, null)) {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = ctor.newInstance();
                for (int i = 0; i < table.fields.size(); i++) {
                    int index = cursor.getColumnIndex(table.columns.get(i));
                    if (index < 0 || cursor.isNull(index)) continue;
                    Field field = table.fields.get(i);
                    Class<?> t = field.getType();
                    if (t == String.class) field.set(entity, cursor.getString(index));
                    else if (t == long.class || t == Long.class) field.set(entity, cursor.getLong(index));
                    else if (t == int.class || t == Integer.class) field.set(entity, cursor.getInt(index));
                    else field.set(entity, new Date(cursor.getLong(index)));
                }
                result.add(entity);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    /** Opens the database when needed and creates the entity's table on its first use. */
    private synchronized TableInfo table(Class<?> type) throws DbException {
        try {
            if (db == null || !db.isOpen() || openedFor != x.app()) {
                if (db != null && db.isOpen()) db.close();
                openedFor = x.app();
                db = openedFor.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
                // A changed dbVersion only replaces the stored number here; the tables and rows
                // stay as they are, whereas xUtils3 passes a version change to the DaoConfig's
                // upgrade listener or, without one, drops the tables.
                if (db.getVersion() != config.dbVersion) db.setVersion(config.dbVersion);
                tables.clear();
            }
            TableInfo table = tables.get(type);
            if (table == null) {
                table = new TableInfo(type);
                db.execSQL(table.createSql());
                tables.put(type, table);
            }
            return table;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static final class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        final List<String> types = new ArrayList<>();
        Field id;
        String idColumn;
        boolean autoId;

        TableInfo(Class<?> type) throws DbException {
            Table t = type.getAnnotation(Table.class);
            name = t != null ? t.name() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column == null) continue;
                    Class<?> ft = field.getType();
                    String sqlType;
                    if (ft == String.class) sqlType = "TEXT";
                    else if (ft == long.class || ft == Long.class || ft == int.class || ft == Integer.class || ft == Date.class) sqlType = "INTEGER";
                    else throw new DbException("unsupported column type " + ft.getName() + " of " + field);
                    field.setAccessible(true);
                    fields.add(field);
                    columns.add(column.name());
                    if (column.isId()) {
                        id = field;
                        idColumn = column.name();
                        autoId = column.autoGen() && sqlType.equals("INTEGER") && ft != Date.class;
                        sqlType += autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
                    }
                    types.add(sqlType);
                }
            }
            if (id == null) throw new DbException("no @Column(isId = true) in " + type.getName());
        }

        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(quote(columns.get(i))).append(' ').append(types.get(i));
            }
            return sb.append(')').toString();
        }
    }
}
