package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.ui.activity.my.notice.NoticeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.MyEndpoints;

/** The notice list with its unread marks and count, and marking all read. */
public class NoticeTest extends AppTest {

    /**
     * The row must be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static int dot(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.iv_item_notice_list_notread).getVisibility();
    }

    @Test
    public void listUnreadCountAndMarkAllRead() {
        login("13800000001");
        // ten older notices, already read: the list shows 10 a page
        for (int i = 0; i < 10; i++) {
            MyEndpoints.Notice n = new MyEndpoints.Notice();
            n.title = "旧通知" + i;
            n.content = "";
            n.createDate = "2024-04-01 09:00";
            n.readers.add("13800000001");
            server.my.notices.add(n);
        }
        Activity a = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tv_notice_list_type);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> count.getText().toString().equals("2条未读") && list.getAdapter().getItemCount() == 10);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_notice_list_title);
        assertEquals("订单已完成", title.getText().toString());
        assertEquals(View.VISIBLE, dot(list, 0));
        // A read notice hides its mark as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dot(list, 2));
        // 加载更多 appends the next page
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        tap(a.findViewById(R.id.tv_notice_all_read));
        waitForToast("全部已读！");
        waitFor(() -> count.getText().toString().equals("0条未读"));
        // The list is rebound after marking, so the row may be absent for a while.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && dot(list, 0) == View.INVISIBLE);
    }

    @Test
    public void aListThatFailsToLoadOffersARetry() {
        login("13800000001");
        server.stop();
        Activity a = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // A failed load shows the retry text in the state layout.
        waitFor(() -> shows(a.findViewById(R.id.stateLayout), "哎呀，网络断开了\n点击重试"));
    }
}
