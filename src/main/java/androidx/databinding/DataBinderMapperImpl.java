/*
 * Builds the root mapper by adding the app module's mapper once, at construction; that mapper's
 * collectDependencies brings in the rest.
 */
package androidx.databinding;

/**
 * The app's root data-binding mapper, in the shape a data-binding build generates it: the app
 * module's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solneto.mingxiang.DataBinderMapperImpl());
    }
}
