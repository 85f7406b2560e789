package app.fragment.hilt;

/**
 * Cast target for the component from BaseHiltFragment.get(); inject() runs once per fragment
 * instance.
 */
public interface FragmentEntryPoint {
    void inject();
}
