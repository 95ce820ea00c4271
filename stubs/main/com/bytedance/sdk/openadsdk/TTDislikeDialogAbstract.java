/*
 * Stand-in for the Pangle ad SDK's base of custom dislike dialogs
 * (com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract): a Dialog that shows the subclass's layout
 * and finds the dislike lists it names.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setContentView(getLayoutId());
        } else {
            setContentView(getLayoutInflater().inflate(getLayoutId(), null), params);
        }
        for (int id : getTTDislikeListViewIds()) {
            if (!(findViewById(id) instanceof TTDislikeListView)) {
                throw new IllegalArgumentException("no TTDislikeListView with id " + id + " in the layout");
            }
        }
    }

    /** The SDK opens its personalization page here; this stand-in has none, so it only logs. */
    public void startPersonalizePromptActivity() {
        Log.d("TTDislikeDialog", "no personalization page here");
    }
}
