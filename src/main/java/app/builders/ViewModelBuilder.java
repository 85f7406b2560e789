package app.builders;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the app's view-model-level component (AppComponentImpl.ViewModelComponentBuilder);
 * HiltViewModelFactory reaches it through ViewModelComponentBuilder.
 */
public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
