/*
 * Handles two unrelated callbacks through one shared target object, casting it to the type each
 * callback needs. On a completed Task it notifies a ConfigFetcher.FetchListener. On a toolbar menu
 * click it treats the target as a SelectLanguageActivity: it applies the first selected language,
 * records that a language was chosen, and either returns a result to the caller or opens
 * IntroActivity before closing the screen. An instance therefore only works for the callback
 * matching the object it was built with, since the other cast would throw ClassCastException.
 */
package app.language;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageActivity;
import com.allelix.foto.collagemaker.ui.feature.language.SelectLanguageViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.flex.ItemAdapter;

import java.util.Locale;
import java.util.Objects;

import app.locale.Lingver;
import app.locale2.LanguageHelper;
import qc.LanguageItem;
import collections.CollectionUtils;

public final class LanguageMenuListener implements Toolbar.OnMenuItemClickListener, OnCompleteListener<Object> {
    public final Object target;
    @Override
    public final void onComplete(Task<Object> task) {
        ConfigFetcher.FetchListener listener = (ConfigFetcher.FetchListener) target;
        Intrinsics.checkNotNullParameter(task, "it");
        // A null target is allowed here and simply means nobody is told the task finished.
        if (listener != null) {
            listener.onComplete();
        }
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) target;
        SelectLanguageActivity.Companion companion = SelectLanguageActivity.companion;
        Intrinsics.checkNotNullParameter(selectLanguageActivity, "this$0");
        ItemAdapter<LanguageItem> itemAdapter = selectLanguageActivity.languageAdapter;
        LanguageItem s;
        // Apply the chosen language, remember that a language was picked, then leave the screen
        if (itemAdapter != null && (s = CollectionUtils.firstOrNull(itemAdapter.getSelectedItems())) != null) {
            Lingver localeManager = Lingver.Companion.getInstance();
            String str = s.languageCode;
            Locale locale = LanguageHelper.localeOf(str);
            Objects.requireNonNull(localeManager);
            // The locale storage is prepared before setLocale so the new locale has somewhere to
            // be saved.
            localeManager.storage.prepare();
            localeManager.setLocale(selectLanguageActivity, locale);
            ((SelectLanguageViewModel) selectLanguageActivity.viewModelLazy.getValue()).preferences.putBoolean("PREF_SELECTED_LANGUAGE", true);
            // When the caller asked for a result, -1 (Activity.RESULT_OK) is returned to it;
            // otherwise this is the first-run path and the intro screen starts next.
            if (selectLanguageActivity.getIntent().getBooleanExtra("EXTRAS_RESULT", false)) {
                selectLanguageActivity.setResult(-1);
            } else {
                IntroActivity.Companion companion2 = IntroActivity.companion;
                Intent intent = new Intent(selectLanguageActivity, IntroActivity.class);
                selectLanguageActivity.startActivity(intent);
            }
            selectLanguageActivity.finish();
        }
        // Returning false leaves the click unconsumed, so other menu handling can still run.
        return false;
    }
    public LanguageMenuListener(Object obj) {
        this.target = obj;
    }
}
