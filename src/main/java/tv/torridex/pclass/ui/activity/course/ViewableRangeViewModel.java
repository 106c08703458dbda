/*
 * Holds the viewing-range choice and turns it into a course level message. onCreate subscribes to
 * team ID lists and flattens them into tidField. doneCommand reads the flags, builds a team,
 * password or public Course, sends it on Token_Course_Level and closes the page.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.util.LinkedList;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.course.Course;
import tv.torridex.pclass.bean.common.course.PasswordCourse;
import tv.torridex.pclass.bean.common.course.PublicCourse;
import tv.torridex.pclass.bean.common.course.TeamCourse;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ToastUtils;

public class ViewableRangeViewModel extends ActivityViewModel<AppCallback> {

    public ViewableRangeViewModel(Context context, AppCallback viewCallback) {
        super(context, viewCallback);
    }

    public ObservableBoolean privacyField = new ObservableBoolean();
    public ObservableBoolean isPasswordField = new ObservableBoolean();
    public ObservableField<String> passwordField = new ObservableField<>();
    public ObservableField<String> tidField = new ObservableField<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Example: a LinkedList [3, 7] prints as "[3, 7]" and becomes "3,7"; every space and
        // bracket is removed, even one inside an element.
        Messager.getDefault().register(this, "Token_Team_Tids", LinkedList.class, (linkedList) -> {
            if (linkedList != null) {
                String tids = linkedList.toString().replaceAll(" ", "");
                tids = tids.replaceAll("\\[", "");
                tids = tids.replaceAll("\\]", "");
                tidField.set(tids);
            }
        });
    }

    public ReplyCommand doneCommand = () -> {
        KeyBoardUtil.KeyBoardCancel(getActivity());
        Course course;
        // The team flag is checked first, so it wins if both flags are set.
        if (privacyField.get()) {
            course = new TeamCourse(tidField.get());
        } else {
            if (isPasswordField.get()) {
                String password = passwordField.get();
                // The password must be exactly 6 characters; otherwise a toast shows and the page
                // stays open.
                if (password == null || password.length() != 6) {
                    ToastUtils.show(R.string.str_hint_passwordnotenough);
                    return;
                }
                course = new PasswordCourse(password);
            } else {
                course = new PublicCourse();
            }
        }
        // Nothing is sent on the early return above, so no level is sent for a short or missing
        // password.
        Messager.getDefault().send(course, "Token_Course_Level");
        finishPage();
    };
}
