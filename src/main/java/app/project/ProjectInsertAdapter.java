/*
 * Room insertion adapter that writes one PhotoProject row. createQuery supplies the SQL, and bind
 * fills its seven placeholders from the project's getters in the same column order.
 */
package app.project;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.PhotoProject;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class ProjectInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites any row with the same key. nullif turns an id of 0 into
        // NULL, so if id is an INTEGER PRIMARY KEY, SQLite assigns a fresh row id.
        return "INSERT OR REPLACE INTO `PhotoProject` (`id`,`project_name`,`thumbnail_file_path`,`state_wrapper_file_path`,`create_time`,`update_time`,`state_wrapper_version`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        PhotoProject photoProject = (PhotoProject) obj;
        sqlStatement.bindLong(1, photoProject.getId());
        // The three text columns, 2 to 4, bind SQL NULL for null values, while the id and the
        // three numeric columns are always bound as longs.
        if (photoProject.getProjectName() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, photoProject.getProjectName());
        }
        if (photoProject.getThumbnailFilePath() == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, photoProject.getThumbnailFilePath());
        }
        if (photoProject.getStateWrapperFilePath() == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, photoProject.getStateWrapperFilePath());
        }
        sqlStatement.bindLong(5, photoProject.getCreateTime());
        sqlStatement.bindLong(6, photoProject.getUpdateTime());
        sqlStatement.bindLong(7, photoProject.getStateWrapperVersion());
    }

    public ProjectInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
