/*
 * Shows a question-and-answer screen: once the activity is created it wires the back button to pop
 * the navigation stack, then fills an expandable list with one group per question and its answer
 * as the only child, topped by a header view. Both steps read views from getViewBinding(), so they
 * run only after the base fragment has inflated the layout. findCachedViewById keeps a per-id
 * lookup map that onDestroyView empties, so cached views never outlive the hierarchy they came
 * from.
 */
package com.solneto.mingxiang.ui.mingxiang;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.SimpleExpandableListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.mnmlscreenrecord.common.view.ViewExt;
import com.solneto.mingxiang.databinding.FragmentKnowledgesBinding;
import com.solneto.mingxiang.databinding.HeaderKnowledgesBinding;
import com.solneto.xbqcore.base.BaseFragment;
import com.xiwei.hesleep.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class KnowledgesFragment extends BaseFragment<FragmentKnowledgesBinding> {
    /**
     * Map from view id to the View found under getView(); created on the first lookup and cleared
     * when the view is destroyed.
     */
    private HashMap viewCache;

    public KnowledgesFragment() {
        super(R.layout.fragment_knowledges);
    }

    /**
     * Registers a debounced click handler on the back button that calls navigateUp on this
     * fragment's NavController, returning to the previous destination.
     */
    private final void bindBackButton() {
        ImageButton imageButton = getViewBinding().backButton;
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "viewBinding.ivBack");
        
        // Adapts the click callback to Kotlin's one-argument function type: invoke casts its
        // argument to View, runs onClick and returns Unit.INSTANCE as the required result.
        final class NavigateUpClick extends Lambda implements Function1 {
            NavigateUpClick() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                NavHostFragment.findNavController(KnowledgesFragment.this).navigateUp();
            }

			@Override
			public Object invoke(Object view) {
				onClick((View)view);
				return Unit.INSTANCE;
			}
        }
		
        ViewExt.onDebouncedClick(imageButton, 0L, new NavigateUpClick(), 1, null);
    }

    /**
     * Builds one expandable group per entry of R.array.questions, each with a single child taken
     * from R.array.answers at the same index. answers must have at least as many entries as
     * questions, or answers[i] throws; extra answers are ignored. An empty questions array leaves a
     * list holding only the header.
     */
    private final void loadQuestions() {
        String[] questions = getResources().getStringArray(R.array.questions);
        Intrinsics.checkExpressionValueIsNotNull(questions, "resources.getStringArray(R.array.questions)");
        String[] answers = getResources().getStringArray(R.array.answers);
        Intrinsics.checkExpressionValueIsNotNull(answers, "resources.getStringArray(R.array.answers)");
        // groupList holds one map per group; child holds, at the same index, the list of child
        // maps for that group, so both lists must grow in step.
        List groupList = new ArrayList();
        List child = new ArrayList();
        int i = 0;
        for (int len = questions.length; i < len; i++) {
            Map groupData = new HashMap();
            String question = questions[i];
            Intrinsics.checkExpressionValueIsNotNull(question, "questions[i]");
            groupData.put("question", question);
            groupList.add(groupData);
            // Each group gets exactly one child map, so every question expands to a single answer
            // row.
            HashMap[] childData = new HashMap[1];
            HashMap answerData = new HashMap();
            answerData.put("answer", answers[i]);
            childData[0] = answerData;
            child.add(CollectionsKt.mutableListOf(childData));
        }

        // The key arrays bind map entry "question" to tv_question in group rows and "answer" to
        // tv_answer in child rows; a key absent from a map leaves that TextView unfilled.
        SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(getContext(), groupList, R.layout.item_knowledge_question, new String[]{"question"}, new int[]{R.id.tv_question}, child, R.layout.item_knowledge_answer, new String[]{"answer"}, new int[]{R.id.tv_answer});
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "requireActivity()");
        Resources resources = fragmentActivity.getResources();
        // A transparent drawable used for both group and child dividers, so the divider height set
        // below shows as empty spacing between rows rather than a visible line.
        int transparent = resources.getColor(R.color.transparent);
        Drawable transparentDrawable = new ColorDrawable(transparent);
        ExpandableListView expandableListView =getViewBinding().listview;
        expandableListView.setAdapter(adapter);
        ExpandableListView dividerListView = getViewBinding().listview;
        Intrinsics.checkExpressionValueIsNotNull(dividerListView, "viewBinding.listview");
        dividerListView.setDivider(transparentDrawable);
        getViewBinding().listview.setChildDivider(transparentDrawable);
        ExpandableListView heightListView = getViewBinding().listview;
        Intrinsics.checkExpressionValueIsNotNull(heightListView, "viewBinding.listview");
        heightListView.setDividerHeight(DensityUtils.dpToPx(8.0F));
        // Inflated against the list as parent with attachToRoot false, so the header gets layout
        // params suited to the list but is attached only through addHeaderView below.
        HeaderKnowledgesBinding headerBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.header_knowledges, this.getViewBinding().listview, false);
        headerBinding.tvTitle.setText(R.string.mingxiang_knowledge);
        headerBinding.tvIntro.setText(R.string.mingxiang_knowledge_intro);
        headerBinding.ivIcon.setImageResource(R.drawable.ic_chat_message_primarylight3);
        ExpandableListView headerListView = this.getViewBinding().listview;
        Intrinsics.checkExpressionValueIsNotNull(headerBinding, "headerBinding");
        headerListView.addHeaderView(headerBinding.getRoot());
    }

    @Override
    public void clearFindViewByIdCache() {
        // The null check covers a view destroyed before any lookup created the map.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, whether never stored or stored from a failed search, leads to a fresh
        // findViewById.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone there is nothing to search, and this null
            // result is not cached.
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
        // super runs first so the base class has its view binding ready for both helpers that read
        // it.
        super.onActivityCreated(savedInstanceState);
        bindBackButton();
        loadQuestions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the base class tears down the view, so a recreated view never
        // receives references into the old one.
        this.clearFindViewByIdCache();
    }
}
