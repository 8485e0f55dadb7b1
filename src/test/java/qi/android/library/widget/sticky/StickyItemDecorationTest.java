/*
 * Checks the sticky-header item decoration. It copies the last header row at or above the list's
 * top into a separate container and reports that row's position through the container's callback.
 * A 30-row list with headers at rows 3 and 10 is scrolled to chosen first rows and drawn onto a
 * bitmap, because item decorations run when the list draws. The reported positions are checked
 * once, after the whole run.
 */
package qi.android.library.widget.sticky;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorbenia.mqds.TestShop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickyItemDecorationTest {

    @BeforeClass
    public static void server() {
        // the app reads its server address once, when the first Application starts
        TestShop.startServer();
    }

    /**
     * The view type passed to the decoration as its header type.
     */
    private static final int HEADER = 3;

    private RecyclerView list;
    private LinearLayoutManager layoutManager;

    // Rows 50px high; rows 3 and 10 are headers
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            return position == 3 || position == 10 ? HEADER : 0;
        }

        @Override
        public int getItemCount() {
            return 30;
        }
    }

    /**
     * Puts the row at the very top, lets the layout run, then draws so the decoration acts.
     */
    private void scrollAndDraw(int firstRow) {
        layoutManager.scrollToPositionWithOffset(firstRow, 0);
        shadowOf(Looper.getMainLooper()).idle();
        list.draw(new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pinsLastHeaderAtOrAboveTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        list = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new Rows());
        StickyHeadContainer container = new StickyHeadContainer(activity);
        final List<Integer> shown = new ArrayList<>();
        container.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int position) {
                shown.add(position);
            }
        });
        list.addItemDecoration(new StickyItemDecoration(container, HEADER));
        root.addView(list, new FrameLayout.LayoutParams(320, 200));
        root.addView(container);
        activity.setContentView(root);

        // Rows are 50px high in a 200px list, so rows 0 to 3 show and header 3 sits at 150px: no
        // header is at or above the top.
        scrollAndDraw(0);
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Header 3 has scrolled above the top, so it is pinned and reported.
        scrollAndDraw(5);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Header 10 is now the first row, so it replaces 3.
        scrollAndDraw(10);
        // Row 9 at the top, header 10 just below it: 3 is pinned again
        scrollAndDraw(9);
        // With row 2 first, header 3 sits 50px down and no header is at or above the top. The
        // container hides and nothing is reported.
        scrollAndDraw(2);
        assertEquals(Arrays.asList(3, 10, 3), shown);
        assertEquals(View.INVISIBLE, container.getVisibility());
    }
}
