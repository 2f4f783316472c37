/*
 * Checks that SpaceItemDecoration puts its space on every side of each row of a vertical
 * RecyclerView. A two-row list with rows of 100 by 20 is attached to a Robolectric activity and
 * measured and laid out at 200 by 400 by hand. The test then reads the positions of the first two
 * children.
 */
package com.altevia.cp.main.discover.discount;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    @Test
    public void neighboursEndUpTwiceTheSpaceApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With a space of 8, the first row starts 8 from the top and 8 from the left. Neighbours
        // are 8 below the first row plus 8 above the second, so they sit 16 apart.
        list.addItemDecoration(new SpaceItemDecoration(8));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list);
        // Measuring and laying out here gives the children their positions without waiting for a
        // drawn frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals(8, first.getTop());
        assertEquals(8, first.getLeft());
        assertEquals(16, second.getTop() - first.getBottom());
    }
}
