package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared body of the screen bindings of the module whose generated classes are not in the tree:
 * their layouts bind no expression, the screens find their views by id. The binding keeps the two
 * variables the screens set (11 the view model, 3 the screen itself).
 */
public abstract class ScreenDataBinding extends ViewDataBinding {

    public Object viewModel;
    public Object screen;

    /** [bindingCount] covers the root and the views the layout tags binding_1, binding_2 ... */
    protected ScreenDataBinding(View root, int bindingCount) {
        super(null, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, bindingCount, null, null);
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        root.setTag(com.allelix.foto.collagemaker.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            viewModel = variable;
        } else if (variableId == 3) {
            screen = variable;
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
