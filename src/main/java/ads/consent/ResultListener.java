/*
 * Handles dismissal of the UMP consent form. It tells an optional one-shot callback whether the
 * dismissal came without a FormError, passes the owner's required-consent state to every
 * registered consent callback, and then asks the owner to load a new form unless one is already
 * loading.
 */
package ads.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1<Boolean, Unit> callback;
    public final ConsentManager owner;
    public ResultListener(Function1<Boolean, Unit> callback, ConsentManager owner) {
        this.callback = callback; this.owner = owner;
    }
    @Override
    public final void onConsentFormDismissed(FormError error) {
        Function1<Boolean, Unit> function1 = this.callback;
        ConsentManager owner = this.owner;
        // A null one-shot callback is skipped, but the registered listeners are still notified.
        if (function1 != null) function1.invoke(error == null);
        boolean hasRequired = owner.getHasRequiredConsent();
        for (Function1<Boolean, Unit> listener : owner.getConsentCallbacks() ) {
            listener.invoke(hasRequired);
        }
        // The loadingForm check keeps a second form load from starting while one is under way.
        if (!owner.loadingForm) owner.loadConsentForm(null);
    }
}
