package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.main.ui.fragment.AncientBookFragment;
import com.app.main.ui.fragment.QimenHistoryFragment;
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity;
import com.dalnotec.xcsrfh.sdewt.activity.QmYpActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.MingLiActivity;
import com.dalnotec.xcsrfh.sdewt.activity.qimen.YanPanActivity;
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModelItem;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.MingLiHistFragment;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.QiMenHistFragment;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.YanPanHistFragment;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.YinPanHistFragment;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.module.base.common.util.UserSessionManager;
import app.ui.feature.common.adapter.CaseHistoryAdapter;
import stubs.backend.BackendState;

/** Tab 记录: saved charts listed per type, reopened, renamed and deleted; tab 学堂: the book grid. */
public class RecordsTest extends AppTest {
    private static final Class<?>[] PAGES = {QiMenHistFragment.class, YinPanHistFragment.class,
            YanPanHistFragment.class, MingLiHistFragment.class};
    private static final Class<?>[] SCREENS = {QimenNtklyytActivity.class, QmYpActivity.class,
            YanPanActivity.class, MingLiActivity.class};
    private static final String[] ID_KEYS = {"id", "zixuanCode", "id", "caseId"};

    private MainActivity main;

    /** The main screen on its tab [index] (记录 1, 学堂 2 with is_show_book on), tapped as a user does. */
    private <F extends Fragment> F openTab(int index, Class<F> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View tab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(index, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** Tab 记录's page of a chart type (0 奇门遁甲, 1 阴盘奇门, 2 阳盘命理, 3 命理奇门), chosen in its tab strip. */
    private static View page(QimenHistoryFragment records, int type) {
        click(((ViewGroup) ((ViewGroup) records.requireView().findViewById(R.id.tab)).getChildAt(0)).getChildAt(type));
        assertEquals(type, ((ViewPager) records.requireView().findViewById(R.id.viewPager)).getCurrentItem());
        for (Fragment f : records.getChildFragmentManager().getFragments()) {
            if (PAGES[type].isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no page " + PAGES[type]);
    }

    private static void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        idle();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return screen;
    }

    /** A pull-to-refresh: the layout's listener called as the end of the gesture calls it. */
    private static void pullDown(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recy);
    }

    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        for (QmHistModelItem item : ((CaseHistoryAdapter) list(page).getAdapter()).getData()) names.add(item.getCaseName());
        return names;
    }

    /** The row of [name], scrolled into view; its name as the row shows it. */
    private static View row(View page, String name) {
        int position = names(page).indexOf(name);
        assertTrue(name, position >= 0);
        list(page).scrollToPosition(position);
        idle();
        View row = list(page).findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_case_name)).getText().toString());
        return row;
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private BackendState.Record record(User user, int type, String name) {
        return server.state().addRecord(type, Long.parseLong(user.getId()), name, new JsonObject());
    }

    /** The "…" of a row, then 重命名 or 删除 in its sheet. */
    private void more(View page, String name, int action) {
        click(row(page, name).findViewById(R.id.ivMore));
        click(main.getWindow().getDecorView().findViewById(action));
    }

    @Test
    public void eachTypeListsItsChartsPagesReopensByIdAndRefreshesAfterASave() throws Exception {
        User user = logIn("13800000071");
        for (int i = 1; i <= 16; i++) record(user, 0, "奇门" + i);
        List<BackendState.Record> saved = new ArrayList<>();
        String[] names = {"奇门16", "阴盘", "阳盘", "命理"};
        for (int type = 1; type < 4; type++) saved.add(record(user, type, names[type]));
        saved.add(0, server.state().listRecords(Long.parseLong(user.getId()), 0).get(0));
        QimenHistoryFragment records = openTab(1, QimenHistoryFragment.class);

        View qm = page(records, 0);
        assertEquals(15, names(qm).size());
        list(qm).scrollToPosition(15);
        idle();
        assertEquals(16, names(qm).size());
        for (int type = 0; type < 4; type++) {
            View page = page(records, type);
            assertEquals(names[type], names(page).get(0));
            click(row(page, names[type]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SCREENS[type].getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(saved.get(type).id), next.getStringExtra(ID_KEYS[type]));
        }

        QimenNtklyytActivity.Companion.start(main, "新存", "2024-01-15 14:10", 0, true, 1, 1, 1, "阳遁一局");
        launch(shadowOf(main).getNextStartedActivity());
        qm = page(records, 0);
        assertEquals("新存", names(qm).get(0));
        assertEquals(1, names(page(records, 1)).size());
        click(row(qm, "新存"));
        Activity reopened = launch(shadowOf(main).getNextStartedActivity());
        assertEquals("新存", ((TextView) reopened.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loggedOutEachTypeOffersLogin() {
        QimenHistoryFragment records = openTab(1, QimenHistoryFragment.class);
        for (int type = 0; type < 4; type++) {
            TextView login = withText(page(records, type), "去登录");
            assertNotNull(login);
            click(login);
            assertEquals(LoginPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void renameShowsTheNewNameAndAnEmptyNameIsRefused() {
        User user = logIn("13800000072");
        BackendState.Record saved = record(user, 3, "旧名");
        View mingLi = page(openTab(1, QimenHistoryFragment.class), 3);

        more(mingLi, "旧名", R.id.to_rename);
        Dialog input = ShadowDialog.getLatestDialog();
        TextView field = input.findViewById(R.id.etInput);
        assertEquals("旧名", field.getText().toString());
        for (int id : new int[]{R.id.tvInputTitle, R.id.etInput, R.id.tvInputCancel, R.id.tvInputOk}) { // readable on the white sheet
            assertNotEquals(Color.WHITE, ((TextView) input.findViewById(id)).getCurrentTextColor());
        }
        field.setText("");
        click(input.findViewById(R.id.tvInputOk));
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("旧名", server.state().findRecord(saved.id).caseName);
        click(input.findViewById(R.id.tvInputCancel));
        assertFalse(input.isShowing());

        more(mingLi, "旧名", R.id.to_rename);
        input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.etInput)).setText("新名");
        click(input.findViewById(R.id.tvInputOk));
        assertFalse(input.isShowing());
        assertEquals("新名", server.state().findRecord(saved.id).caseName);
        row(mingLi, "新名");
    }

    @Test
    public void deleteRemovesTheItemAndAnotherUsersRecordIsRefused() {
        User other = logIn("13800000073");
        User user = logIn("13800000074");
        record(user, 2, "甲");
        BackendState.Record kept = record(user, 2, "乙");
        View yanPan = page(openTab(1, QimenHistoryFragment.class), 2);

        more(yanPan, "甲", R.id.to_delete);
        click(main.getWindow().getDecorView().findViewById(R.id.action));
        assertEquals(List.of("乙"), names(yanPan));
        assertEquals(1, server.state().listRecords(Long.parseLong(user.getId()), 2).size());

        // The session turns to another account while the list still shows the first one's chart.
        UserSessionManager.getInstance().currentUser = other;
        more(yanPan, "乙", R.id.to_delete);
        click(main.getWindow().getDecorView().findViewById(R.id.action));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().findRecord(kept.id));
        assertEquals(List.of("乙"), names(yanPan));
    }

    @Test
    public void aFailedNextPageKeepsTheLoadedPage() throws Exception {
        User user = logIn("13800000075");
        for (int i = 1; i <= 16; i++) for (int type = 0; type < 4; type++) record(user, type, "盘" + i);
        QimenHistoryFragment records = openTab(1, QimenHistoryFragment.class);
        for (int type = 0; type < 4; type++) {
            View page = page(records, type);
            assertEquals(15, names(page).size());
            server.stop(); // the next page's request fails
            list(page).scrollToPosition(15);
            idle();
            assertEquals(15, names(page).size());
            server.start();
        }
    }

    @Test
    public void bookGridShowsVerticalNamesAndPages() {
        AncientBookFragment books = openTab(2, AncientBookFragment.class);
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

    @Test
    public void bookGridRefreshesAfterItsLastPage() throws Exception {
        AncientBookFragment books = openTab(2, AncientBookFragment.class);
        RecyclerView grid = books.requireView().findViewById(R.id.rv_list);
        grid.scrollToPosition(15);
        idle();
        assertEquals(18, books.mAdapter.getData().size());
        grid.scrollToPosition(0); // a pull starts at the top
        idle();
        pullDown(books.requireView().findViewById(R.id.refreshLayout));
        assertEquals(15, books.mAdapter.getData().size());
        assertFalse(books.requireView().findViewById(R.id.tv_end).isShown());
    }
}
