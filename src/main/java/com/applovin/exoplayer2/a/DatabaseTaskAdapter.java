/*
 * Two unrelated roles, chosen by which interface is called. As a p_2.a_2 it forwards a listener,
 * with the three stored objects, to a static a_2 method chosen by caseId. As an r_2.a_2 it works
 * on an SQLite database: it executes one statement, passes each row of a query to the store's B,
 * then deletes events with 16 or more attempts.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import java.util.Objects;

import m5.r_2;

public final class DatabaseTaskAdapter implements p_2.a_2, r_2.a_2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public DatabaseTaskAdapter(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        // caseId 0 selects N; every other value selects l, so the stored objects must match that
        // method's types.
        switch (this.caseId) {
            case 0:
                a_2.N((b_2.a_2) this.first, (ad_2) this.second, (h_2) this.third, (b_2) listener);
                return;
            default:
                a_2.l((b_2.a_2) this.first, (v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third, (b_2) listener);
                return;
        }
    }

    @Override // m5.r_2.a_2
    public final Object apply(Object input) {
        r_2 eventStore = (r_2) this.first;
        String statementSql = (String) this.second;
        String querySql = (String) this.third;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        c5.b_2 encoding = r_2.h;
        Objects.requireNonNull(eventStore);
        sQLiteDatabase.compileStatement(statementSql).execute();
        // Each row must give an int in column 0 and a string in column 1; both are passed to B
        // together with MAX_RETRIES_REACHED.
        Cursor rawQuery = sQLiteDatabase.rawQuery(querySql, null);
        try {
            while (rawQuery.moveToNext()) {
                eventStore.B(rawQuery.getInt(0), i5.c_2.a_2.MAX_RETRIES_REACHED, rawQuery.getString(1));
            }
            rawQuery.close();
            sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
            return null;
        } catch (Throwable throwable) {
            rawQuery.close();
            throw throwable;
        }
    }
}
