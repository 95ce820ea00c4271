/*
 * Maps layout resource ids to their binding classes for Android data binding. layoutIds turns a
 * resource id into a local index from 1 to 11. getDataBinder then checks that the root view's tag
 * equals that layout's "layout/…_0" string and builds the matching binding, throwing on a missing
 * or mismatched tag. Ids outside the table return null, leaving those layouts to the mappers
 * listed in collectDependencies. getLayoutId performs the reverse lookup, from tag to resource id,
 * through LayoutIdTags, and convertBrIdToString names binding ids through BrIdNames.
 */
package com.solneto.xbqcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.databinding.ActivityCommonProductBindingImpl;
import com.solneto.xbqcore.databinding.ActivityDevInfoBindingImpl;
import com.solneto.xbqcore.databinding.ActivityGoldCoinBindingImpl;
import com.solneto.xbqcore.databinding.ActivityWebviewBindingImpl;
import com.solneto.xbqcore.databinding.ActivityWxentryBindingImpl;
import com.solneto.xbqcore.databinding.DlgEditTextBindingImpl;
import com.solneto.xbqcore.databinding.DlgPrivacyAgreementBindingImpl;
import com.solneto.xbqcore.databinding.FragmentAboutBindingImpl;
import com.solneto.xbqcore.databinding.FragmentWebviewBindingImpl;
import com.solneto.xbqcore.databinding.RvCommonProductBindingImpl;
import com.solneto.xbqcore.databinding.RvGoldCoinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Missing keys read as 0, which getDataBinder treats as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Each index must match a case label below. A new layout needs an entry here, a case in
        // the switch, and a tag in LayoutIdTags.
        layoutIds.put(LayoutIds.activityCommonProduct, 1);
        layoutIds.put(LayoutIds.activityDevInfo, 2);
        layoutIds.put(LayoutIds.activityGoldCoin, 3);
        layoutIds.put(LayoutIds.activityWebview, 4);
        layoutIds.put(LayoutIds.activityWxentry, 5);
        layoutIds.put(LayoutIds.dlgEditText, 6);
        layoutIds.put(LayoutIds.dlgPrivacyAgreement, 7);
        layoutIds.put(LayoutIds.fragmentAbout, 8);
        layoutIds.put(LayoutIds.fragmentWebview, 9);
        layoutIds.put(LayoutIds.rvCommonProduct, 10);
        layoutIds.put(LayoutIds.rvGoldCoin, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.dlgEditText reads as 6 and selects the dlg_edit_text case. A
        // resource id not put in the table reads as 0 and ends at return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A handled layout whose root has no tag cannot be matched to its binding, so it fails
            // right away.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only this exact string is accepted. Any other tag, such as another layout's,
                    // throws IllegalArgumentException with the received tag in the message.
                    if ("layout/activity_common_product_0".equals(tag)) {
                        return new ActivityCommonProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_common_product is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_dev_info_0".equals(tag)) {
                        return new ActivityDevInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_info is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_gold_coin_0".equals(tag)) {
                        return new ActivityGoldCoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gold_coin is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_wxentry_0".equals(tag)) {
                        return new ActivityWxentryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dlg_edit_text_0".equals(tag)) {
                        return new DlgEditTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dlg_edit_text is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dlg_privacy_agreement_0".equals(tag)) {
                        return new DlgPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dlg_privacy_agreement is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_webview_0".equals(tag)) {
                        return new FragmentWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/rv_common_product_0".equals(tag)) {
                        return new RvCommonProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_common_product is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/rv_gold_coin_0".equals(tag)) {
                        return new RvGoldCoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_gold_coin is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag reads as 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdTags.layoutTags.get(tag);
        // The null check avoids unboxing a missing entry; unknown tags yield 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all"; any other id returns null.
        String tmpVal = BrIdNames.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Supplies two further mappers, from the base adapters library and from com.chad.library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class, so its map is built only when getLayoutId first reads it.
     */
    private static class LayoutIdTags {
        /**
         * These keys must match the tag strings tested in getDataBinder's switch.
         */
        static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(11);

        static {
            layoutTags.put("layout/activity_common_product_0", LayoutIds.activityCommonProduct);
            layoutTags.put("layout/activity_dev_info_0", LayoutIds.activityDevInfo);
            layoutTags.put("layout/activity_gold_coin_0", LayoutIds.activityGoldCoin);
            layoutTags.put("layout/activity_webview_0", LayoutIds.activityWebview);
            layoutTags.put("layout/activity_wxentry_0", LayoutIds.activityWxentry);
            layoutTags.put("layout/dlg_edit_text_0", LayoutIds.dlgEditText);
            layoutTags.put("layout/dlg_privacy_agreement_0", LayoutIds.dlgPrivacyAgreement);
            layoutTags.put("layout/fragment_about_0", LayoutIds.fragmentAbout);
            layoutTags.put("layout/fragment_webview_0", LayoutIds.fragmentWebview);
            layoutTags.put("layout/rv_common_product_0", LayoutIds.rvCommonProduct);
            layoutTags.put("layout/rv_gold_coin_0", LayoutIds.rvGoldCoin);
        }
    }

    /**
     * Names for binding ids; only id 0 is present.
     */
    private static class BrIdNames {
        static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
