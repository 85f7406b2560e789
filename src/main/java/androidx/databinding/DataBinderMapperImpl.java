package androidx.databinding;

/**
 * The app's root binding mapper, which the data-binding compiler generates and DataBindingUtil
 * creates by this name. It merges the mapper of the app module (and, through that mapper's
 * collectDependencies, those of the libraries). The module mapper is added as an instance, as the
 * compiler does for the app module (addMapper(String) takes a feature package and appends
 * ".DataBinderMapperImpl" to it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.albevio.piceditor.photoeffect.DataBinderMapperImpl());
    }
}
