package tv.torridex.pclass.vm;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;

import javax.inject.Inject;

/**
 * Counters shown on the live quiz page: the user's revival cards and the audience online.
 */
public class ContestAudienceVM extends BaseObservable {
    public final ObservableInt lifeCardCount = new ObservableInt();
    public final ObservableInt audienceCount = new ObservableInt();

    @Inject
    public ContestAudienceVM() {
    }
}
