/*
 * Per-stream statistics record for data-binding views: times, title, duration, charge, counts of
 * subscribers, watchers, audiences and chat messages, income, minutes and teams. Each setter
 * stores its value and then reports a fixed property id through a private registry, so listeners
 * learn which property changed. The class keeps its own PropertyChangeRegistry and overrides both
 * callback methods, so listeners are held in that registry rather than in the BaseObservable
 * parent. equals and hashCode cover all seventeen data fields, giving value equality that changes
 * whenever a setter runs.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import java.util.List;

public class StatisticItem extends BaseObservable {
    private String streamId;
    private String startTime;
    private String timeStarted;
    private String timeFinished;
    private String title;
    private String duration;
    private double charge;
    private int subscribeCount;
    private int watchedCount;
    private int audiences;
    private int chatMessageCount;
    private double income;
    private int predictMinutes;
    private int infactMinutes;
    private double watchedMinutes;
    private int watchedUserCount;
    private List<String> teams;

    @Bindable
    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
        // Every setter assigns first and notifies second, so a callback that reads the getter sees
        // the new value; each setter passes its own fixed id.
        notifyChange(173);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyChange(162);
    }

    @Bindable
    public String getTimeStarted() {
        return timeStarted;
    }

    public void setTimeStarted(String timeStarted) {
        this.timeStarted = timeStarted;
        notifyChange(192);
    }

    @Bindable
    public String getTimeFinished() {
        return timeFinished;
    }

    public void setTimeFinished(String timeFinished) {
        this.timeFinished = timeFinished;
        notifyChange(190);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange(193);
    }

    @Bindable
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyChange(43);
    }

    @Bindable
    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
        notifyChange(18);
    }

    @Bindable
    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
        notifyChange(178);
    }

    @Bindable
    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
        notifyChange(220);
    }

    @Bindable
    public int getAudiences() {
        return audiences;
    }

    public void setAudiences(int audiences) {
        this.audiences = audiences;
        notifyChange(6);
    }

    @Bindable
    public int getChatMessageCount() {
        return chatMessageCount;
    }

    public void setChatMessageCount(int chatMessageCount) {
        this.chatMessageCount = chatMessageCount;
        notifyChange(20);
    }

    @Bindable
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
        notifyChange(72);
    }

    @Bindable
    public int getPredictMinutes() {
        return predictMinutes;
    }

    public void setPredictMinutes(int predictMinutes) {
        this.predictMinutes = predictMinutes;
        notifyChange(137);
    }

    @Bindable
    public int getInfactMinutes() {
        return infactMinutes;
    }

    public void setInfactMinutes(int infactMinutes) {
        this.infactMinutes = infactMinutes;
        notifyChange(74);
    }

    @Bindable
    public double getWatchedMinutes() {
        return watchedMinutes;
    }

    public void setWatchedMinutes(double watchedMinutes) {
        this.watchedMinutes = watchedMinutes;
        notifyChange(221);
    }

    @Bindable
    public int getWatchedUserCount() {
        return watchedUserCount;
    }

    public void setWatchedUserCount(int watchedUserCount) {
        this.watchedUserCount = watchedUserCount;
        notifyChange(222);
    }

    @Bindable
    public List<String> getTeams() {
        return teams;
    }

    public void setTeams(List<String> teams) {
        this.teams = teams;
        notifyChange(186);
    }

    /**
     * Transient, so serializers skip it, and it is left out of equals and hashCode. The null
     * checks below recreate it lazily when an instance exists without it, for example one built
     * without running field initializers.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Sends the change to every registered callback, passing this item as the sender together with
     * the property id.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(
            android.databinding.Observable.OnPropertyChangedCallback callback) {
        // Adding creates the registry if needed, so a callback is never dropped.
        if (propertyChangeRegistry == null)
            propertyChangeRegistry = new PropertyChangeRegistry();
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            android.databinding.Observable.OnPropertyChangedCallback callback) {
        // Removal skips a null registry because there is nothing to remove.
        if (propertyChangeRegistry != null)
            propertyChangeRegistry.remove(callback);
    }

    /**
     * Compares all seventeen data fields, numbers first as cheap checks before the string and list
     * comparisons. charge and watchedMinutes go through Double.compare, so NaN matches NaN and 0.0
     * differs from -0.0.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof StatisticItem))
            return false;

        StatisticItem item = (StatisticItem) obj;

        if (Double.compare(item.charge, charge) != 0)
            return false;
        if (subscribeCount != item.subscribeCount)
            return false;
        if (watchedCount != item.watchedCount)
            return false;
        if (audiences != item.audiences)
            return false;
        if (chatMessageCount != item.chatMessageCount)
            return false;
        if (income != item.income)
            return false;
        if (predictMinutes != item.predictMinutes)
            return false;
        if (infactMinutes != item.infactMinutes)
            return false;
        if (Double.compare(item.watchedMinutes, watchedMinutes) != 0)
            return false;
        if (watchedUserCount != item.watchedUserCount)
            return false;
        // Null-safe string checks: two nulls match, while a null and a non-null never do.
        if (streamId != null ? !streamId.equals(item.streamId) : item.streamId != null)
            return false;
        if (startTime != null ? !startTime.equals(item.startTime) : item.startTime != null)
            return false;
        if (timeStarted != null ? !timeStarted.equals(item.timeStarted) : item.timeStarted != null)
            return false;
        if (timeFinished != null ? !timeFinished.equals(item.timeFinished) : item.timeFinished != null)
            return false;
        if (title != null ? !title.equals(item.title) : item.title != null)
            return false;
        if (duration != null ? !duration.equals(item.duration) : item.duration != null)
            return false;

        // teams compares through List.equals, so the same strings in the same order match whatever
        // the list class.
        return teams != null ? teams.equals(item.teams) : item.teams == null;
    }

    /**
     * Folds the same seventeen fields as equals in a multiply-by-31 chain, so equal items hash
     * alike. Because setters change these fields, an item's hash shifts after any set call, which
     * matters while it is a HashMap key or sits in a HashSet.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // Null strings contribute 0, so an item whose fields are all null or zero hashes to 0.
        result = streamId != null ? streamId.hashCode() : 0;
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (timeStarted != null ? timeStarted.hashCode() : 0);
        result = 31 * result + (timeFinished != null ? timeFinished.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        // A double is hashed by XORing the high and low halves of its bit pattern: for charge 1.0
        // the bits are 0x3FF0000000000000, the fold gives 0x3FF00000 in the low half, and the int
        // cast keeps 1072693248.
        temp = Double.doubleToLongBits(charge);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + subscribeCount;
        result = 31 * result + watchedCount;
        result = 31 * result + audiences;
        result = 31 * result + chatMessageCount;
        temp = Double.doubleToLongBits(income);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + predictMinutes;
        result = 31 * result + infactMinutes;
        temp = Double.doubleToLongBits(watchedMinutes);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + watchedUserCount;
        result = 31 * result + (teams != null ? teams.hashCode() : 0);
        return result;
    }
}
