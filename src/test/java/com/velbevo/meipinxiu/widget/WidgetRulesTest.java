/*
 * Checks the input filters of the amount and pay-password fields, how FlowLayoutManager wraps
 * items into lines, and that an Item still updates after being removed and added back. Views are
 * built on the application context, or on a started Activity where attachment matters. The list is
 * measured and laid out by hand, so its results can be read at once.
 */
package com.velbevo.meipinxiu.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.ext.item.Item;
import com.velbevo.meipinxiu.widget.dialog.MoneyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input and layout rules of the top-up/withdraw amount, pay-password and tag-list widgets, and the Item row. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moneyEditTextKeepsAnAmountAndGivesItParseable() {
        MoneyEditText money = new MoneyEditText(context);
        // Letters and the second point are dropped and the amount is cut to two decimals:
        // "12a.3.456" becomes 12.3456, then 12.34.
        money.setText("12a.3.456");
        assertEquals("12.34", money.getText().toString());
        money.setText("12.");
        // getMoneyText normalizes the text for parsing: a trailing point is removed, a leading one
        // gets a 0, and a lone point or empty text gives "".
        assertEquals("12", money.getMoneyText());
        money.setText(".5");
        assertEquals("0.5", money.getMoneyText());
        money.setText(".");
        assertEquals("", money.getMoneyText());
        money.setText("");
        assertEquals("", money.getMoneyText());
    }

    @Test
    public void numPswViewTakesOnlyAsManyDigitsAsBoxes() {
        NumPswView password = new NumPswView(context);
        // Only digits pass, and only six of them, so the seventh digit and any later append are
        // refused.
        password.setText("1a2 3-4567");
        assertEquals("123456", password.getText().toString());
        password.getText().append("9");
        assertEquals("123456", password.getText().toString());
    }

    @Test
    public void flowLayoutManagerStartsANewLineWhenAnItemDoesNotFit() {
        // Widths 100, 150, 60, 250, 40 in a 300 px wide list, rows 40 px high:
        // line 1 = 100 + 150 (+60 would be 310), line 2 = 60 alone (+250 = 310),
        // line 3 = 250 + 40 = 290.
        int[] widths = {100, 150, 60, 250, 40};
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new FlowLayoutManager(context, true));
        list.setAdapter(new FixedSizeAdapter(widths));
        // The width is fixed at 300 and the height left unspecified, so the measured height
        // reports as many lines as the layout manager needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 300, list.getMeasuredHeight());

        int[][] expected = {{0, 0}, {100, 0}, {0, 40}, {0, 80}, {250, 80}};
        for (int i = 0; i < widths.length; i++) {
            View child = list.getLayoutManager().findViewByPosition(i);
            assertEquals("left of " + i, expected[i][0], child.getLeft());
            assertEquals("top of " + i, expected[i][1], child.getTop());
        }
        // The list wraps its three lines.
        assertEquals(120, list.getMeasuredHeight());
    }

    /** An Item taken off the screen and put back (as a pop shown again does) still takes its title and desc. */
    @Test
    public void itemWorksAgainAfterItIsAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        Item item = new Item(activity);
        content.addView(item);
        content.removeView(item);
        // The second attach is the case under test: the title and desc set afterwards must still
        // reach the row's views, and disabling the row does not clear them.
        content.addView(item);
        item.setTitle("运费").setDesc("¥6.00");
        item.setEnabled(false);
        assertEquals("运费", ((TextView) item.findViewById(com.velbevo.core.R.id.cus_title)).getText().toString());
        assertEquals("¥6.00", item.getText());
    }

    private static class FixedSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] widths;

        FixedSizeAdapter(int[] widths) {
            this.widths = widths;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row's size is fixed at bind time, with its width taken from the array and a
            // height of 40.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(widths[position], 40));
        }

        @Override
        public int getItemCount() {
            return widths.length;
        }
    }
}
