// Stands in for androidx.databinding.DataBinderMapperImpl, which the databinding compiler generates
// for an app: DataBindingUtil's mapper, merging in the app's own mapper (by name: it loads when first
// needed) and through it its libraries'.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.dalnotec.xcsrfh.sdewt"); // the runtime adds ".DataBinderMapperImpl"
    }
}
