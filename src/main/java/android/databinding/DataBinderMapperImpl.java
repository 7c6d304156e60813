package android.databinding;

/**
 * App-level mapper that the data binding runtime creates. It merges this app's mapper, which in
 * turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cdh.clipboardnote.DataBinderMapperImpl());
  }
}
