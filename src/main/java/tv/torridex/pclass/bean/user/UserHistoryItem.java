/*
 * Observable record of one past stream, for data binding. Each setter stores its value and then
 * reports a fixed integer property id to listeners. Listeners live in this class's own
 * PropertyChangeRegistry, because the add and remove overrides bypass the registry BaseObservable
 * keeps, so the private notifyChange is the only path that reaches them. The registry is created
 * lazily in case an instance exists without it.
 */
package tv.torridex.pclass.bean.user;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import tv.torridex.pclass.bean.stream.User;

public class UserHistoryItem extends BaseObservable {
    private User user;
    private String id;
    private String streamId;
    private String title;
    private String description;
    /**
     * predictAudience, chatMessageCount, likeCount and watchedCount are ints with no range checks,
     * so negative values are stored as given.
     */
    private int predictAudience;
    private String status;
    private String createdAt;
    private String thumbnailUrl;
    private int chatMessageCount;
    private int likeCount;
    private int watchedCount;
    private String timeStarted;
    private String timeFinished;
    /**
     * An int, so it holds at most 2147483647: a seconds value such as 1700000000 fits, but a
     * millisecond value does not.
     */
    private int timeStamp;
    /**
     * duration, startTime, streamDuration and the time fields are Strings, so no parsing or
     * arithmetic happens in this class.
     */
    private String duration;
    private String startTime;
    private String location;
    private String streamDuration;
    private String qrImgUrl;
    private String teamId;
    private boolean isPassword;
    private boolean deleted;


    /**
     * Marked transient so that serializers which honour the modifier, as Gson does, neither write
     * nor read it; the null checks below rebuild it when it is missing.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    @Bindable
    public User getUser() {
        return user;
    }

    /**
     * Each setter notifies even when the new value equals the old one, so listeners may refresh
     * without any change. The id passed must stay the one listeners expect for this property, or
     * they react to the wrong property or to none.
     */
    public void setUser(User user) {
        this.user = user;
        notifyChange(207);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        notifyChange(67);
    }

    @Bindable
    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
        notifyChange(173);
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
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyChange(36);
    }

    @Bindable
    public int getPredictAudience() {
        return predictAudience;
    }

    public void setPredictAudience(int predictAudience) {
        this.predictAudience = predictAudience;
        notifyChange(136);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyChange(165);
    }

    @Bindable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        notifyChange(188);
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
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        notifyChange(103);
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
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyChange(43);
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
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyChange(106);
    }

    @Bindable
    public String getStreamDuration() {
        return streamDuration;
    }

    public void setStreamDuration(String streamDuration) {
        this.streamDuration = streamDuration;
        notifyChange(172);
    }

    @Bindable
    public String getQrImgUrl() {
        return qrImgUrl;
    }

    public void setQrImgUrl(String qrImgUrl) {
        this.qrImgUrl = qrImgUrl;
        notifyChange(139);
    }

    @Bindable
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyChange(33);
    }

    @Bindable
    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
        notifyChange(191);
    }

    @Bindable
    public boolean getIsPassword() {
        return isPassword;
    }

    public void setIsPassword(boolean isPassword) {
        this.isPassword = isPassword;
        notifyChange(91);
    }

    @Bindable
    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
        notifyChange(35);
    }

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
        notifyChange(183);
    }

    /**
     * Sends propertyId to every registered callback, with this object as the sender. If the
     * registry is null it is created first, so a setter called before any listener is added still
     * runs and simply reaches nobody.
     */
    private void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);

    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }

    }
}
