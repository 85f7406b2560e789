package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import c5.d_2;

import com.applovin.exoplayer2.l.p_2;

import ads.consent.ConsentManager;

import function.l_2;

import dp.i_2;

import f5.m_2;
import f5.q;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import m5.j_2;
import m5.r_2;

import y8.g_2;

public final class EventMetadataLoader implements p_2.a_2, r_2.a_2, g_2 {
    public final Object first;
    public final Object second;

    public EventMetadataLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object listener) {
        a_2.x((b_2.a_2) this.first, (Exception) this.second, (b_2) listener);
    }

    @Override // y8.g_2
    public final void b(y8.b_2 consentForm) {
        ConsentManager this$0 = (ConsentManager) this.first;
        l_2 onSuccess = (l_2) this.second;
        i_2.f(this$0, "this$0");
        this$0.isLoadingForm = false;
        this$0.consentForm = consentForm;
        if (onSuccess != null) {
            onSuccess.invoke(Boolean.TRUE);
        }
    }

    @Override // m5.r_2.a_2
    public final Object apply(Object input) {
        r_2 eventStore = (r_2) this.first;
        q transportContext = (q) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
        // The context's own priority is read first, up to the limit f.c(). The other priorities
        // fill the remaining slots in enum order.
        List<j_2> events = eventStore.V(sQLiteDatabase, transportContext, eventStore.f.c());
        d_2[] values = d_2.values();
        for (int index = 0; index < values.length; index++) {
            d_2 priority = values[index];
            if (priority != transportContext.d()) {
                // For example, with a limit of 200 and 150 events found, the next priority can add
                // at most 50. The loop stops once nothing is left.
                int remaining = eventStore.f.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.V(sQLiteDatabase, transportContext.e(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // For ids 4, 7 and 9 this builds "event_id IN (4,7,9)". An empty list gives "event_id IN
        // ()", which matches no rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        int position = 0;
        while (position < events.size()) {
            sb.append(events.get(position).b());
            position++;
            if (position < events.size()) {
                sb.append(',');
            }
        }
        sb.append(')');
        r_2.e0(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new com.applovin.exoplayer2.m.p_2(hashMap, 2));
        // Events with metadata are rebuilt with each name/value pair added. set() replaces them in
        // place, so the list order stays the same.
        ListIterator<j_2> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            j_2 event = listIterator.next();
            if (hashMap.containsKey(event.b())) {
                m_2.a_2 eventBuilder = event.a().j();
                for (r_2.b_2 metadata : (Set<r_2.b_2>) hashMap.get(event.b())) {
                    eventBuilder.b(metadata.a, metadata.b);
                }
                listIterator.set(new m5.b_2(event.b(), event.c(), eventBuilder.c()));
            }
        }
        return events;
    }
}
