/*
 * Each field holds one R.layout id of this module under a camel-case name, for code that reads
 * layout ids through this class. A layout added, renamed or removed has to be changed here as
 * well, since a field naming a missing R.layout entry stops the build. The private constructor
 * keeps the class from being instantiated.
 */
package com.solneto.xbqcore;

/**
 * The base module's layouts, by name.
 */
public final class LayoutIds {
    public static final int activityCommonProduct = R.layout.activity_common_product;
    public static final int activityDevInfo = R.layout.activity_dev_info;
    public static final int activityGoldCoin = R.layout.activity_gold_coin;
    public static final int activityWebview = R.layout.activity_webview;
    public static final int activityWxentry = R.layout.activity_wxentry;
    public static final int dlgEditText = R.layout.dlg_edit_text;
    public static final int dlgPrivacyAgreement = R.layout.dlg_privacy_agreement;
    public static final int fragmentAbout = R.layout.fragment_about;
    public static final int fragmentWebview = R.layout.fragment_webview;
    public static final int rvCommonProduct = R.layout.rv_common_product;
    public static final int rvGoldCoin = R.layout.rv_gold_coin;

    private LayoutIds() {
    }
}
