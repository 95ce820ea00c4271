/*
 * Shows DislikeDialog for a DislikeInfo with one plain filter word, one word with two options, and
 * a personalization prompt, then checks how the word list is flattened and that taps reach the
 * listeners. Both listeners append to one list, so the order of its entries shows which tap was
 * reported first.
 */
package com.solneto.xbqad.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.database.DataSetObserver;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DislikeViewIds;

@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void listsFlattenedWordsAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterWord nested = new FilterWord("not interested");
        nested.addOption(new FilterWord("seen it"));
        nested.addOption(new FilterWord("too loud"));
        PersonalizationPrompt prompt = new PersonalizationPrompt("personalize");
        // Only the two getters the dialog is expected to read are overridden.
        DislikeInfo info = new DislikeInfo() {
            @Override
            public List<FilterWord> getFilterWords() {
                return Arrays.asList(new FilterWord("bad content"), nested);
            }

            @Override
            public PersonalizationPrompt getPersonalizationPrompt() {
                return prompt;
            }
        };
        List<Object> reported = new ArrayList<>();
        DislikeDialog dialog = new DislikeDialog(activity, info);
        dialog.setFilterListener(reported::add);
        dialog.setPersonalizeListener(reported::add);
        dialog.show();

        TextView promptView = dialog.findViewById(DislikeViewIds.personalizationId);
        assertEquals("personalize", promptView.getText().toString());
        promptView.performClick();
        // The first report is the prompt object itself.
        assertSame(prompt, reported.get(0));

        TTDislikeListView list = dialog.findViewById(DislikeViewIds.dislikeListId);
        ListAdapter adapter = list.getAdapter();
        // Three rows: "bad content" and the nested word's two options, with "too loud" last; the
        // nested parent is not a row of its own.
        assertEquals(3, adapter.getCount());
        assertEquals("too loud", ((FilterWord) adapter.getItem(2)).getName());
        int[] changes = {0};
        // Counts change notifications, so the test can see whether building a row changes the
        // data.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        adapter.getView(0, null, list);
        assertEquals("rendering a row changes no data", 0, changes[0]);
        // Tapping row 2 reports that row's FilterWord and dismisses the dialog.
        list.performItemClick(adapter.getView(2, null, list), 2, 2);
        assertSame(adapter.getItem(2), reported.get(1));
        assertFalse(dialog.isShowing());
    }
}
