package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.main.ui.fragment.AncientBookFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Tab 学堂: the book grid. */
public class RecordsTest extends AppTest {
    private FragmentActivity host;

    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @Test
    public void bookGridShowsVerticalNamesAndPages() {
        AncientBookFragment books = show(new AncientBookFragment());
        RecyclerView grid = books.requireView().findViewById(R.id.rv_list);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(15, books.mAdapter.getData().size());
        TextView cover = grid.getChildAt(0).findViewById(R.id.iv_content_bg);
        assertEquals("烟\n波\n钓\n叟\n歌", cover.getText().toString());
        assertFalse(books.requireView().findViewById(R.id.tv_end).isShown());

        grid.scrollToPosition(15);
        idle();
        assertEquals(18, books.mAdapter.getData().size());
        assertTrue(books.requireView().findViewById(R.id.tv_end).isShown());
    }
}
