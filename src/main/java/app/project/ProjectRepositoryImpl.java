/*
 * Saves a PhotoProject as an RxJava Completable, running the adapter's insert inside a database
 * transaction.
 */
package app.project;

import app.model.PhotoProject;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.Completable;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProjectRepositoryImpl implements ItemTransformer {
    public final RoomDatabase database;
    public final ProjectInsertAdapter insertAdapter;

    public ProjectRepositoryImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProjectInsertAdapter(database);
        new AtomicBoolean(false);
    }

    @Override
    public final Completable transform(final PhotoProject photoProject) {
        // Nothing runs until the Completable is subscribed, and each subscription repeats the
        // insert on the subscribing thread.
        Callable<Void> anon = new Callable<Void>() {
            @Override
            public Void call() {
                ProjectRepositoryImpl.this.database.beginTransaction();
                try {
                    ProjectRepositoryImpl.this.insertAdapter.insert(photoProject);
                    ProjectRepositoryImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    // The commit happens only if setTransactionSuccessful was reached. If the
                    // insert throws, the transaction rolls back and the error reaches the
                    // subscriber.
                    ProjectRepositoryImpl.this.database.endTransaction();
                }
            }
        };
        return new CompletableFromCallable(anon);
    }
}
