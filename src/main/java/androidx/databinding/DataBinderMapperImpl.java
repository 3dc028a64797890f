package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil creates by this name (the Android
 * build generates it; no annotation processor runs here): it hands layouts to the app module's
 * mapper, which adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ht.hantang.DataBinderMapperImpl());
    }
}
