/*
 * Builds the dislike dialog for an ad from a DislikeInfo. The constructor flattens nested filter
 * words into one list of leaf words. onCreate binds that list through FilterAdapter to the
 * TTDislikeListView and, when a personalization prompt exists, shows it as clickable text. Tapping
 * a row dismisses the dialog and then reports the word to FilterListener. Tapping the prompt
 * reports it to PersonalizeListener and opens the prompt activity. Both listeners are read only
 * when a click happens, so they can be set at any point before then.
 */
package com.solneto.xbqad.csj;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DislikeLayoutIds;
import unnamed.DislikeViewIds;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    final DislikeInfo dislikeInfo;
    private FilterListener filterListener;
    private PersonalizeListener personalizeListener;

    public interface PersonalizeListener {
        void onPersonalizeClicked(PersonalizationPrompt prompt);
    }

    public interface FilterListener {
        void onFilterSelected(FilterWord filter);
    }

    public DislikeDialog(@NonNull Context context, DislikeInfo info) {
        super(context);
        dislikeInfo = info;
        filterWords = flattenFilterWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * Walks the list depth-first and replaces each word that has second options with its leaf
     * options, keeping their order. For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null
     * list gives an empty result, so filterWords ends up as a list even when the info has no
     * words.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> words) {
        List<FilterWord> results = new ArrayList<>();
        if (words != null) {
            for (FilterWord word : words) {
                if (word.hasSecondOptions()) {
                    results.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    results.add(word);
                }
            }
        }
        return results;
    }

    public void setFilterListener(FilterListener listener) {
        this.filterListener = listener;
    }

    public void setPersonalizeListener(PersonalizeListener listener) {
        this.personalizeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return DislikeLayoutIds.layoutId;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This is the same id that onCreate uses to look up the list view, so the two must stay in
        // step.
        return new int[]{DislikeViewIds.dislikeListId};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(DislikeViewIds.dislikeListId);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs. It therefore closes even when
                // no FilterListener is set.
                dismiss();
                if (filterListener != null) {
                    FilterWord filter = null;
                    // If reading or casting the item fails, filter stays null, so the listener can
                    // receive null.
                    try {
                        filter = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }
                    filterListener.onFilterSelected(filter);
                }
            }
        });
        // The prompt text is only made visible and given a click handler when the info carried a
        // prompt.
        if (personalizationPrompt != null) {
            TextView tvPrompt = findViewById(DislikeViewIds.personalizationId);
            tvPrompt.setVisibility(View.VISIBLE);
            tvPrompt.setText(personalizationPrompt.getName());
            tvPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (personalizeListener != null) {
                        personalizeListener.onPersonalizeClicked(personalizationPrompt);
                    }
                    // The listener is told first. The prompt activity then starts whether or not a
                    // listener was set.
                    startPersonalizePromptActivity();
                }
            });
        }
    }

    /**
     * Serves the flattened filterWords to the list, and each row's id is simply its position.
     */
    class FilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (filterWords == null) {
                return 0;
            }
            return filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            if (filterWords == null) {
                return null;
            }
            return filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each call builds a fresh padded, centered black TextView and ignores convertView, so
            // rows are not reused.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
