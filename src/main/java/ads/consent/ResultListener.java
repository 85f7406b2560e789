package ads.consent;

import function.l_2;

import dp.i_2;

public final class ResultListener implements y8.b_2.a_2 {
    public final l_2 callback;
    public final ConsentManager owner;
    public ResultListener(l_2 callback, ConsentManager owner) {
        this.callback = callback; this.owner = owner;
    }
    @Override
    public final void a(y8.e_2 error) {
        l_2 function1 = this.callback;
        ConsentManager owner = this.owner;
        i_2.f(owner, "this$0");
        // The direct callback counts only a null error as success; registered listeners get
        // hasRequiredConsent() instead.
        if (function1 != null) function1.invoke(error == null);
        boolean hasRequired = owner.hasRequiredConsent();
        for (l_2 listener : owner.consentCallbacks ) {
            listener.invoke(hasRequired);
        }
        // A new form load starts only if none is already in progress.
        if (!owner.loadingForm) owner.loadConsentForm(null);
    }
}
