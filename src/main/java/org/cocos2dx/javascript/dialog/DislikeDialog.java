/*
 * Builds a plain vertical list dialog from an ad's DislikeInfo: one text row per filter word, then
 * one row for the personalization prompt when there is one. Tapping a row passes that row's item
 * to the matching listener given through the two setters and then dismisses the dialog. The
 * listeners are read when a row is tapped, not when the dialog is built, so they may be set after
 * construction but must be in place before a row is tapped.
 */
package org.cocos2dx.javascript.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

public class DislikeDialog extends Dialog {
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of getFilterWords; the final loop variable lets each click
        // listener capture its own word.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            addItem(list, filterWord.getName()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnDislikeItemClick.onItemClick(filterWord);
                    dismiss();
                }
            });
        }
        // The prompt row is appended after every filter word, so it is always last; a null prompt
        // adds no row.
        final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            addItem(list, prompt.getName()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPersonalizationPromptClick.onClick(prompt);
                    dismiss();
                }
            });
        }
        setContentView(list);
    }

    /**
     * Creates an unstyled TextView with the given label, appends it to the list and returns it so
     * the caller can attach a click handler.
     */
    private static TextView addItem(LinearLayout list, String name) {
        TextView item = new TextView(list.getContext());
        item.setText(name);
        list.addView(item);
        return item;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
