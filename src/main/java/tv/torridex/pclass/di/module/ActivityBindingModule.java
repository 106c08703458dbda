/*
 * Declares which activities can receive members injection. For each abstract method, Dagger
 * creates an activity-scoped subcomponent and registers its injector factory under the activity
 * class, so the activity's injection call can find it in that map. Only the help center
 * subcomponent installs an extra module, which provides its presenter. The quiz activities see
 * only bindings already present in the application graph.
 */
package tv.torridex.pclass.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import tv.torridex.pclass.di.HelpCenterModule;
import tv.torridex.pclass.di.scope.ActivityScoped;
import tv.torridex.pclass.ui.activity.HelpCenterActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizAudienceActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizDetailActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizLiveActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizRankActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizRuleActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizSubscribeActivity;
import tv.torridex.pclass.ui.activity.quiz.QuizWithdrawActivity;

@Module
public abstract class ActivityBindingModule {

    /**
     * HelpCenterModule is installed here, so its presenter binding exists only inside the help
     * center subcomponent and nowhere else in the graph.
     */
    @ContributesAndroidInjector(modules = HelpCenterModule.class)
    @ActivityScoped
    abstract HelpCenterActivity helpCenterActivity();

    /**
     * These method names serve only to name the per-activity module classes, such as
     * ActivityBindingModule_ContestDetailActivity. They carry no behaviour of their own.
     */
    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizDetailActivity contestDetailActivity();

    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizAudienceActivity contestAudienceActivity();

    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizRankActivity contestRankActivity();

    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizRuleActivity contestRuleActivity();

    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizSubscribeActivity contestSubscribeActivity();

    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizWithdrawActivity contestWithdrawActivity();


    @ContributesAndroidInjector
    @ActivityScoped
    abstract QuizLiveActivity contestLiveActivity();
}
