/*
 * Shows an explanatory page whose back button and start button both leave it through navigateUp on
 * the fragment's NavController. The click handlers are attached in onActivityCreated, after the
 * base fragment has its view binding. findCachedViewById keeps a view lookup map that
 * onDestroyView clears.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentWhatIsMingxiangBinding;
import com.solneto.xbqcore.base.BaseFragment;
import com.xiwei.hesleep.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class WhatisMingxiangFragment extends BaseFragment<FragmentWhatIsMingxiangBinding> {
    private HashMap viewCache;

    public WhatisMingxiangFragment() {
        super(R.layout.fragment_what_is_mingxiang);
    }

    /**
     * Registers debounced click handlers on btnBack and btnStartMingxiang, so rapid repeated taps
     * do not trigger repeated navigation.
     */
    private final void bindButtons() {
        ImageButton imageButton = this.getViewBinding().btnBack;

		
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "viewBinding.btnBack");
        
        // Wraps onClick as Kotlin's one-argument function: invoke casts its argument to View and
        // returns Unit.INSTANCE.
        class NavigateUpClick extends Lambda implements Function1 {
            NavigateUpClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                NavHostFragment.findNavController(WhatisMingxiangFragment.this).navigateUp();
            }

			@Override
			public Object invoke(Object view) {
				onClick((View)view);
				return Unit.INSTANCE;
			}
		}
        ViewExt.onDebouncedClick(imageButton, 0L, new NavigateUpClick(), 1, null);
        Button button = this.getViewBinding().btnStartMingxiang;

        Intrinsics.checkExpressionValueIsNotNull(button, "viewBinding.btnStartMingxiang");
        
        // Like NavigateUpClick, the start button returns to the previous destination through
        // navigateUp.
        class StartButtonClick extends Lambda implements Function1 {
            StartButtonClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                NavHostFragment.findNavController(WhatisMingxiangFragment.this).navigateUp();
            }

			@Override
			public Object invoke(Object view) {
				onClick((View)view);
				return Unit.INSTANCE;
			}
		}
		
        ViewExt.onDebouncedClick(button, 0L, new StartButtonClick(), 1, null);
	}

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, whether never stored or cached from a failed search, is searched again.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no view yet or any longer, returns null without caching it.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindButtons();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views after teardown so a recreated view hierarchy is never served
        // references into the old one.
        this.clearFindViewByIdCache();
    }
}
