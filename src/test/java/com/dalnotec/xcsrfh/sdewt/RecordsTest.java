package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.ui.fragment.AncientBookFragment;
import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity;
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean;
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.QiMenHistFragment;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginPasswordActivity;
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModelItem;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.module.base.common.util.UserSessionManager;
import app.ui.feature.common.adapter.CaseHistoryAdapter;
import stubs.backend.BackendState;

/** Tab 记录: saved charts listed, reopened, renamed and deleted; tab 学堂: the book grid. */
public class RecordsTest extends AppTest {
    private FragmentActivity host;

    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        idle();
    }

    /** The 奇门遁甲 record page (type 0), hosted alone until tab 记录 is in the build. */
    private View qiMenPage() {
        return show(new QiMenHistFragment()).requireView();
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

    private String nextScreen() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private BackendState.Record record(User user, int type, String name) {
        return server.state().addRecord(type, Long.parseLong(user.getId()), name, new JsonObject());
    }

    /** The "…" of a row, then 重命名 or 删除 in its sheet. */
    private void more(View page, String name, int action) {
        click(row(page, name).findViewById(R.id.ivMore));
        click(host.getWindow().getDecorView().findViewById(action));
    }

    @Test
    public void savedChartsListPageReopenByIdAndRefreshAfterASave() {
        User user = logIn("13800000071");
        for (int i = 1; i <= 16; i++) record(user, 0, "奇门" + i);
        record(user, 1, "阴盘");
        View qm = qiMenPage();
        assertEquals(15, names(qm).size());
        assertEquals("奇门16", names(qm).get(0));
        list(qm).scrollToPosition(15);
        idle();
        assertEquals(16, names(qm).size());

        BackendState.Record first = server.state().listRecords(Long.parseLong(user.getId()), 0).get(15);
        click(row(qm, "奇门1"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(QimenNtklyytActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(first.id), next.getStringExtra("id"));

        record(user, 0, "新存奇门");
        EventBus.getDefault().post(new EventBusBean(100021));
        idle();
        assertEquals("奇门16", names(qm).get(0));
        EventBus.getDefault().post(new EventBusBean(100023));
        idle();
        assertEquals("新存奇门", names(qm).get(0));
    }

    @Test
    public void loggedOutTheListOffersLogin() {
        TextView login = withText(qiMenPage(), "去登录");
        assertNotNull(login);
        click(login);
        assertEquals(LoginPasswordActivity.class.getName(), nextScreen());
    }

    @Test
    public void renameShowsTheNewNameAndAnEmptyNameIsRefused() {
        User user = logIn("13800000072");
        BackendState.Record saved = record(user, 0, "旧名");
        View qm = qiMenPage();

        more(qm, "旧名", R.id.to_rename);
        Dialog input = ShadowDialog.getLatestDialog();
        TextView field = input.findViewById(R.id.etInput);
        assertEquals("旧名", field.getText().toString());
        field.setText("");
        click(input.findViewById(R.id.tvInputOk));
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("旧名", server.state().findRecord(saved.id).caseName);
        click(input.findViewById(R.id.tvInputCancel));
        assertFalse(input.isShowing());

        more(qm, "旧名", R.id.to_rename);
        input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.etInput)).setText("新名");
        click(input.findViewById(R.id.tvInputOk));
        assertFalse(input.isShowing());
        assertEquals("新名", server.state().findRecord(saved.id).caseName);
        row(qm, "新名");
    }

    @Test
    public void deleteRemovesTheItemAndAnotherUsersRecordIsRefused() {
        User other = logIn("13800000073");
        User user = logIn("13800000074");
        record(user, 0, "甲");
        BackendState.Record kept = record(user, 0, "乙");
        View qm = qiMenPage();

        more(qm, "甲", R.id.to_delete);
        click(host.getWindow().getDecorView().findViewById(R.id.action));
        assertEquals(List.of("乙"), names(qm));
        assertEquals(1, server.state().listRecords(Long.parseLong(user.getId()), 0).size());

        // The session turns to another account while the list still shows the first one's chart.
        UserSessionManager.getInstance().currentUser = other;
        more(qm, "乙", R.id.to_delete);
        click(host.getWindow().getDecorView().findViewById(R.id.action));
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().findRecord(kept.id));
        assertEquals(List.of("乙"), names(qm));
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
