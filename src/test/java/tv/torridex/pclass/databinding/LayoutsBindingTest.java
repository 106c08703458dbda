/*
 * Inflates the app's layouts under Robolectric through their generated data binding classes. One
 * test walks every R.layout field, reads the android:tag on each layout's root, and inflates and
 * counts those tagged layout/<name>_0. The other tests bind a view model, or an interface proxy
 * that records calls, to a single layout and check visibility, text, background or the recorded
 * calls. The helpers recorder, rootTag and shows are shared by the tests.
 */
package tv.torridex.pclass.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;
import tv.torridex.pclass.R;
import tv.torridex.pclass.callback.MainCallback;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.contract.QuizLiveContract;
import tv.torridex.pclass.ui.activity.main.MainViewModel;
import tv.torridex.pclass.vm.ContestAudienceVM;

/**
 * The layouts inflate through their binding classes: every tagged view is found with the type the
 * binding casts to, the view model reaches the views, and the buttons reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsBindingTest {

    /**
     * An inflater on the application context, used for layouts that need no activity.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBoundLayoutInflatesThroughItsBindingClass() throws Exception {
        // An activity, so that the layouts holding a <fragment> get their fragment too.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The parent only supplies layout params; with attachToRoot false, nothing is added to it.
        ViewGroup parent = new FrameLayout(activity);
        int bound = 0;
        // The public static int fields of R.layout are the layout ids.
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // Data binding tags a bound layout's root as layout/<name>_0. Layouts with another tag
            // or none are skipped.
            if (("layout/" + field.getName() + "_0").equals(rootTag(activity, id))) {
                assertNotNull(field.getName(),
                        DataBindingUtil.inflate(activity.getLayoutInflater(), id, parent, false));
                bound++;
            }
        }
        // The expected number of bound layouts; adding or removing one changes it.
        assertEquals(213, bound);
    }

    @Test
    public void mainScreenOpensOnTheHomeTab() {
        List<String> calls = new ArrayList<>();
        ActMainBinding binding = ActMainBinding.inflate(inflater, (DataBindingComponent) null);
        binding.setViewModel(new MainViewModel(RuntimeEnvironment.getApplication(),
                recorder(MainCallback.class, calls)));
        // executePendingBindings applies the view model now. Binding it is expected to call
        // changePage with the home item's id, which the recorder logs.
        binding.executePendingBindings();
        assertEquals("[changePage " + R.id.item_home + "]", calls.toString());
    }

    @Test
    public void audienceLayoutShowsTheViewModelAndHidesTheWaitingPanelOnceLive() {
        ActQuizAudienceBinding binding =
                ActQuizAudienceBinding.inflate(inflater, (DataBindingComponent) null);
        ContestAudienceVM vm = new ContestAudienceVM();
        // Set to 2 before binding. The later change to 3 checks that an update made after binding
        // also reaches the text.
        vm.lifeCardCount.set(2);
        binding.setVm(vm);
        binding.setIsLiveStarted(false);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.relayoutNotStart.getVisibility());
        assertTrue(shows(binding.getRoot(), "复活卡 X 2"));

        vm.lifeCardCount.set(3);
        binding.setIsLiveStarted(true);
        binding.executePendingBindings();
        assertTrue(shows(binding.getRoot(), "复活卡 X 3"));
        assertEquals(View.GONE, binding.relayoutNotStart.getVisibility());
    }

    @Test
    public void ruleAndLiveLayoutsSendTheirButtonsToTheScreen() {
        List<String> calls = new ArrayList<>();
        ActQuizRuleBinding rule = ActQuizRuleBinding.inflate(inflater, (DataBindingComponent) null);
        rule.setView(recorder(Contract.View.class, calls));
        rule.executePendingBindings();
        // performClick runs the click listener the binding attached to the view.
        rule.imgBack.performClick();

        ActQuizLiveBinding live = ActQuizLiveBinding.inflate(inflater, (DataBindingComponent) null);
        live.setView(recorder(QuizLiveContract.View.class, calls));
        live.executePendingBindings();
        live.ivLive.performClick();

        // Both recorders add to one list, so the order shows back came from the rule layout and
        // requestLive from the live layout.
        assertEquals("[back, requestLive]", calls.toString());
    }

    @Test
    public void anAudienceRowShowsItsCheckMarkCheckedOrNot() {
        ItemLiveAudienceBinding row = ItemLiveAudienceBinding.inflate(inflater, (DataBindingComponent) null);
        // The third child of the row's root is the view that shows the check mark.
        View mark = ((ViewGroup) row.getRoot()).getChildAt(2);
        row.setChecked(false);
        row.executePendingBindings();
        assertNotNull(mark.getBackground());
        row.setChecked(true);
        row.executePendingBindings();
        // Both states only need a background; which drawable is used is not compared.
        assertNotNull(mark.getBackground());
    }

    /** Records each call as its method name and first argument, if any. */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // A JDK dynamic proxy implements the interface and returns null from every call. It
        // therefore fits only methods that return void or a reference type.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // A call to back() records "back", and changePage(id) records "changePage"
                    // followed by the id.
                    calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                }));
    }

    /**
     * Reads the compiled layout XML and returns the android:tag of its first start tag, the root
     * element, or null if that element has no tag.
     */
    private static String rootTag(AppCompatActivity activity, int layout) throws Exception {
        try (XmlResourceParser parser = activity.getResources().getLayout(layout)) {
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
