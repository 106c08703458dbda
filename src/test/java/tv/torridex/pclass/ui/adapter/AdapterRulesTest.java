/*
 * Checks rules of several RecyclerView adapters under Robolectric with a bare Application. Each
 * test builds an adapter with callbacks that record into lists and fills it with data. It then
 * places the adapter in a RecyclerView laid out at a fixed size so rows get bound. Finally it taps
 * rows and checks the callbacks, the headers or the bound values.
 */
package tv.torridex.pclass.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.Contacts;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.user.OrganizeApplyMessage;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.databinding.ItemCourseBinding;
import tv.torridex.pclass.ui.adapter.course.CourseOverAdapter;
import tv.torridex.pclass.ui.adapter.course.EditSubCourseAdapter;
import tv.torridex.pclass.ui.adapter.message.ApplyMessageAdapter;
import tv.torridex.pclass.ui.adapter.course.SubCourseItemCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterRulesTest {

    /**
     * A plain Activity, created, started and resumed, used as the context and as the holder of the
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Without an exact measure and a layout pass, the RecyclerView binds no rows and
        // getChildAt returns null. 480 by 800 leaves room for every row these tests add.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    @Test
    public void contactsAreGroupedByPinyinLetterWithOthersLast() {
        List<Object[]> checks = new ArrayList<>();
        ContactsHeadersAdapter adapter = new ContactsHeadersAdapter(checks::add);
        Contacts zhang = new Contacts("张三", "13800000001");
        adapter.addAll(Arrays.asList(new Contacts("Bob", "13800000002"), new Contacts("8号", "13800000003"),
                new Contacts("白雪", "13800000004"), zhang));
        // The input order is Bob, 8号, 白雪, 张三, yet the headers read B, B, Z, #. The adapter sorts
        // by pinyin letter, files 白雪 under B with Bob, and sends the name starting with a digit to
        // # at the end.
        assertEquals('B', adapter.getHeaderId(0));
        assertEquals('B', adapter.getHeaderId(1));
        assertEquals('Z', adapter.getHeaderId(2));
        assertEquals('#', adapter.getHeaderId(3));
        // Z starts at position 2; a letter with no contacts gives -1.
        assertEquals(2, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('A'));

        RecyclerView recyclerView = list(adapter);
        // Tapping the same row twice toggles it: the callback gets true with the contact, then
        // false with the same contact.
        recyclerView.getChildAt(2).performClick();
        recyclerView.getChildAt(2).performClick();
        assertEquals(Arrays.asList(true, zhang, false, zhang),
                Arrays.asList(checks.get(0)[0], checks.get(0)[1], checks.get(1)[0], checks.get(1)[1]));
    }

    @Test
    public void deletingAHistoryRowDropsItAndTellsTheHost() {
        List<String> deleted = new ArrayList<>();
        List<String> searched = new ArrayList<>();
        OrgSearchHistoryAdaper adapter = new OrgSearchHistoryAdaper(activity, 2, new OrgSearchHistoryCallback() {
            @Override
            public void onClickHistory(String historyStr) {
                searched.add(historyStr);
            }

            @Override
            public void onDeleteHistory(String historyStr) {
                deleted.add(historyStr);
            }
        });
        adapter.setData(Arrays.asList("北京", "上海"));
        RecyclerView recyclerView = list(adapter);
        // Tapping row 1 reports its text as a search; the delete button of row 0 reports that row
        // and removes it.
        recyclerView.getChildAt(1).performClick();
        recyclerView.getChildAt(0).findViewById(R.id.item_history_delete).performClick();
        assertEquals(Arrays.asList("上海"), searched);
        assertEquals(Arrays.asList("北京"), deleted);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void deletingTwoSubCoursesOneAfterTheOtherRemovesBoth() {
        List<StreamItem> deleted = new ArrayList<>();
        EditSubCourseAdapter adapter = new EditSubCourseAdapter(activity, 2, null, new SubCourseItemCallback() {
            @Override
            public void onClick(StreamItem stream) {
            }

            @Override
            public void onClickDeleteSubCourse(StreamItem stream) {
                deleted.add(stream);
            }
        });
        StreamItem first = new StreamItem();
        first.setTitle("第一节");
        StreamItem second = new StreamItem();
        second.setTitle("第二节");
        adapter.addDatas(Arrays.asList(first, second));
        RecyclerView recyclerView = list(adapter);

        // each row is deleted once the server has agreed, as SubCourseViewModel does
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        // The tap only reports the row; removeData drops it, and the new layout pass rebinds so
        // the second course moves to position 0.
        adapter.removeData();
        recyclerView.layout(0, 0, 480, 800);
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        adapter.removeData();
        // Both courses are reported in tap order, and none is left.
        assertEquals(Arrays.asList(first, second), deleted);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void anUploadedCourseRowShowsNoStatusLabelInItsOwnColour() {
        CourseOverAdapter adapter = new CourseOverAdapter(activity, 2, null, null);
        StreamItem uploaded = new StreamItem();
        uploaded.setTitle("上传的课");
        uploaded.setStatus("upload");
        adapter.setData(new ArrayList<>(Arrays.asList(uploaded)));
        RecyclerView recyclerView = list(adapter);
        ItemCourseBinding row = DataBindingUtil.getBinding(recyclerView.getChildAt(0));
        // An upload status gets no label text and the cl_0 colour.
        assertEquals("", row.getStatus());
        assertEquals(activity.getResources().getColor(R.color.cl_0), row.getStatusColor());
    }

    @Test
    public void updatingTheTappedApplyMessageReplacesThatRow() {
        ApplyMessageAdapter adapter = new ApplyMessageAdapter(activity, 2, null, null);
        adapter.setData(new ArrayList<>(Arrays.asList(JsonUtils.parseObject("{\"displayName\":\"张三\"}",
                OrganizeApplyMessage.class), JsonUtils.parseObject("{\"displayName\":\"李四\"}", OrganizeApplyMessage.class))));
        RecyclerView recyclerView = list(adapter);
        // The tapped row 1 is the one updateItem then replaces, while row 0 keeps 张三.
        recyclerView.getChildAt(1).performClick();
        adapter.updateItem(JsonUtils.parseObject("{\"displayName\":\"王五\"}", OrganizeApplyMessage.class));
        // A layout pass and an idle main looper let the change notification rebind the rows before
        // their titles are read.
        recyclerView.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张三", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("王五", ((TextView) recyclerView.getChildAt(1).findViewById(R.id.title)).getText().toString());
    }
}
