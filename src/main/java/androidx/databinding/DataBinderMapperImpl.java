package androidx.databinding;

/** The one mapper DataBindingUtil instantiates (generated for the app module in a Gradle build). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obdedor.wordlypersonaldictionary.DataBinderMapperImpl());
    }
}
