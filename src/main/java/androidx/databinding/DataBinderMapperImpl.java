package androidx.databinding;

/**
 * The app's root binding mapper, which the data-binding compiler generates and DataBindingUtil
 * creates by this name. It merges the mapper of the app module (and, through that mapper's
 * collectDependencies, those of the libraries). The module mapper is named rather than
 * referenced, as the compiler does for feature modules: MergedDataBinderMapper loads it on the
 * first lookup it cannot answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper("com.albevio.piceditor.photoeffect.DataBinderMapperImpl");
    }
}
