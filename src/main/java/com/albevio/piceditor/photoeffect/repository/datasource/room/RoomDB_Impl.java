/*
 * Backs the PhotoProject table at schema version 1. createOpenHelper hands the SQLite helper a
 * RoomOpenHelper delegate that creates the table and the hash row, drops the table on destructive
 * migration and checks the live columns against the expected ones. It also passes each create,
 * open and destructive-migration event on to the builder's callbacks. The invalidation tracker
 * watches PhotoProject, so writes through photoDao's single lazily built ProjectRepositoryImpl
 * notify its observers. clearAllTables empties the table in a transaction and then compacts the
 * file.
 */
package com.albevio.piceditor.photoeffect.repository.datasource.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.project.ItemTransformer;
import app.project.ProjectRepositoryImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room's generator writes for {@link RoomDB} (Room.databaseBuilder loads it by
 * name). Schema version 1: one table, PhotoProject, whose columns are those ProjectInsertAdapter's
 * INSERT names; id is the auto-generated key.
 */
public final class RoomDB_Impl extends RoomDB {
    /**
     * Volatile so the unlocked read in photoDao sees either null or a fully built instance once
     * another thread has published it.
     */
    private volatile ItemTransformer _itemTransformer;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The delegate's 1 is the schema version; RoomOpenHelper compares the hash stored in
        // room_master_table with IDENTITY_HASH, then LEGACY_HASH, to decide whether the file
        // matches this schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The column names, types and NOT NULL flags here must agree with the TableInfo in
                // onValidateSchema, or every open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoProject` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_name` TEXT, `thumbnail_file_path` TEXT, `state_wrapper_file_path` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `state_wrapper_version` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row however often tables
                // are created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only PhotoProject is dropped; room_master_table stays and gets the new hash when
                // createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `PhotoProject`");
                // mCallbacks is null when the builder registered no callbacks, so each loop is
                // guarded.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The database is stored and the tracker is set up before user callbacks run, so a
                // callback that queries already sees a working database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Expected shape: only id has primary-key position 1, and the other columns use 0.
                // id, the two times and state_wrapper_version are NOT NULL, while the three text
                // columns may be null.
                final HashMap<String, TableInfo.Column> _columnsPhotoProject = new HashMap<String, TableInfo.Column>(7);
                _columnsPhotoProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("thumbnail_file_path", new TableInfo.Column("thumbnail_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("state_wrapper_file_path", new TableInfo.Column("state_wrapper_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoProject.put("state_wrapper_version", new TableInfo.Column("state_wrapper_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoProject = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhotoProject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhotoProject = new TableInfo("PhotoProject", _columnsPhotoProject, _foreignKeysPhotoProject, _indicesPhotoProject);
                final TableInfo _existingPhotoProject = TableInfo.read(db, "PhotoProject");
                // Any difference in columns, foreign keys or indices fails the open. For example,
                // a file whose update_time allows NULL gives the message "Expected: … Found: …"
                // with both descriptions.
                if (!_infoPhotoProject.equals(_existingPhotoProject)) {
                    return new RoomOpenHelper.ValidationResult(false, "PhotoProject(app.model.PhotoProject).\n"
                            + " Expected:\n" + _infoPhotoProject + "\n"
                            + " Found:\n" + _existingPhotoProject);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_HASH);
        // The helper gets the configured file name and factory; the callback above only runs when
        // the database is actually opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /** Schema identity written to room_master_table (MD5 of the table's CREATE statement); a different schema must change it. */
    private static final String IDENTITY_HASH = "35eb0138e1963b4e4d0fbba5ddfe5180";
    /**
     * Identical to IDENTITY_HASH, so the fallback check accepts exactly the same stored value.
     */
    private static final String LEGACY_HASH = "35eb0138e1963b4e4d0fbba5ddfe5180";

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps stay empty and PhotoProject is the
        // only tracked table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PhotoProject");
    }

    @Override
    public void clearAllTables() {
        // Clearing runs on a worker thread; on the main thread this throws unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PhotoProject`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM sit in finally, so they also run after a failed delete.
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ItemTransformer needs no type converters, so its list is empty.
        _typeConvertersMap.put(ItemTransformer.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There is no AutoMigrationSpec, because the schema has no later versions to migrate
        // between.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ItemTransformer photoDao() {
        // The fast path skips the lock once the instance exists. The second null check under the
        // lock stops two threads that raced past the first check from building two repositories.
        if (_itemTransformer != null) {
            return _itemTransformer;
        } else {
            synchronized (this) {
                if (_itemTransformer == null) {
                    _itemTransformer = new ProjectRepositoryImpl(this);
                }
                return _itemTransformer;
            }
        }
    }
}
