/*
 * Activity that owns its own LifecycleRegistry and routes key events through
 * KeyEventDispatchHelper, acting as the helper's Host. Key events first go to the decor view's
 * pre-dispatch. Only if that declines are they passed to the helper, which can reach the
 * platform's default handling through superDispatchKeyEvent.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.f0_2;

import keyevent.KeyEventDispatchHelper;

public class ComponentActivity2 extends Activity implements LifecycleOwner, KeyEventDispatchHelper.Host {

    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        boolean handled = true;
        View decorView = getWindow().getDecorView();
        // A null decor view skips pre-dispatch. handled starts true, so an event consumed by
        // pre-dispatch is reported as handled.
        if (decorView == null || !KeyEventDispatchHelper.preDispatch(decorView, keyEvent)) {
            handled = KeyEventDispatchHelper.dispatch(this, decorView, this, keyEvent);
        }
        return handled;
    }

    @Override // android.app.Activity
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        if (decorView == null || !KeyEventDispatchHelper.preDispatch(decorView, keyEvent)) {
            // Shortcut events not taken by pre-dispatch go straight to the platform, without the
            // helper.
            return super.dispatchKeyShortcutEvent(keyEvent);
        }
        return true;
    }

    @Override // android.app.Activity
    @SuppressLint({"RestrictedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f0_2.c(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        // Moves the lifecycle back to CREATED before the state is saved.
        lifecycleRegistry.e("markState");
        lifecycleRegistry.k(Lifecycle.State.CREATED);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public Lifecycle getLifecycle() {
        // Returns the same registry that onSaveInstanceState moves to CREATED, so observers of
        // this lifecycle see that change.
        return this.lifecycleRegistry;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }
}
