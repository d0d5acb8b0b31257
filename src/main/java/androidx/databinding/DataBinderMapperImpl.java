package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: the app module's mapper, whose
 * dependencies bring in every library module's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.peltarel.fire.debugcollection.DataBinderMapperImpl());
        addMapper(new com.peltarel.fire.linear.DataBinderMapperImpl());
    }
}
