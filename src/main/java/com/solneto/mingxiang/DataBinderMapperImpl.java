/*
 * Finds a layout's binding by reflection from the String tag on its root view. getDataBinder first
 * checks through getLayoutId that the tag names the requested layout. It then strips the tag to
 * the layout name with layoutName, turns that into a class name with bindingName, and calls that
 * class's (DataBindingComponent, View) constructor. Every step depends on this naming scheme, so
 * renaming a layout or its binding class breaks the lookup without a compile error.
 */
package com.solneto.mingxiang;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiwei.hesleep.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app module's layouts to their binding classes by the names the data-binding build
 * gives them: the root tag "layout/fragment_me_0" belongs to R.layout.fragment_me and is bound by
 * com.solneto.mingxiang.databinding.FragmentMeBindingImpl. The base module's layouts are handled
 * by its own mapper, listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String BINDING_PACKAGE = "com.solneto.mingxiang.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A non-String tag or a tag naming another layout both give null; for example, tag
        // "layout/dlg_play_list_0" with the layout id of fragment_me stops here.
        if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
            return null;
        }
        String name = layoutName((String) tag);
        try {
            Class<?> impl = Class.forName(BINDING_PACKAGE + bindingName(name) + "Impl");
            Constructor<?> constructor = impl.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The binding for " + name + " could not be created", e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are never resolved here; every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        String name = layoutName(tag);
        if (name == null) {
            return 0;
        }
        try {
            // Reads the static int field of that name on R.layout; a missing field gives 0, the
            // same result as a malformed tag.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.solneto.xbqcore.DataBinderMapperImpl());
        return result;
    }

    /** "layout/fragment_me_0" gives "fragment_me"; a tag of another shape gives null. */
    private static String layoutName(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return null;
        }
        return tag.substring("layout/".length(), tag.length() - 2);
    }

    /** "fragment_me" gives "FragmentMeBinding". */
    private static String bindingName(String layoutName) {
        StringBuilder sb = new StringBuilder();
        // Empty parts from doubled or edge underscores are skipped, and only first letters change
        // case; for example, "cm_fragment_change_password" gives
        // "CmFragmentChangePasswordBinding".
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }
}
