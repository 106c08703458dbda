/*
 * Holds one stream's data as a data-binding model that can also be put into a Parcel and filled
 * from JSON by Gson. Data comes in three ways: Gson fills the fields directly, using
 * @SerializedName where the JSON key differs from the field name; callers use the setters; or the
 * Parcel constructor restores a copy that writeToParcel produced, so those two methods must read
 * and write the same fields in the same order. Getters marked @Bindable are read by bound views,
 * and most of their setters push a fixed property id through this class's own lazily created
 * PropertyChangeRegistry. Series state is kept twice, as the series string and the isSeries
 * boolean. A static comparator orders items by start time and breaks ties by creation time.
 */
package tv.torridex.pclass.bean.stream;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import tv.torridex.pclass.common.util.TimeUtils;

/**
 * Overrides the callback methods of BaseObservable so that callbacks live in
 * propertyChangeRegistry below; only notifications sent through this class's notifyChange(int)
 * reach them.
 */
public class StreamItem extends BaseObservable implements Parcelable {
    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<StreamItem> CREATOR = new Creator<StreamItem>() {
        @Override
        public StreamItem createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // wrote them.
            return new StreamItem(in);
        }

        @Override
        public StreamItem[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills it.
            return new StreamItem[size];
        }
    };

    /**
     * Transient, so Java serialization and Gson's default settings skip it, and writeToParcel
     * never writes it. Field initializers also run in the Parcel constructor, so an unparcelled
     * item starts with a fresh, empty registry and no listeners.
     */
    protected transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    /**
     * Public and set without notifying, so writing it directly or through setQuizRace never
     * refreshes bound views.
     */
    public String quizRace;
    /**
     * Kept apart from streamId, which Gson fills from the JSON key "id"; this field takes the key
     * "_id".
     */
    public String _id;
    private User user;
    private String startTime;
    private String duration;
    private String title;
    private String category;
    private String description;
    private String apiVersion;
    private String thumbnailUrl;
    /**
     * Gson maps the JSON key "id" here; getStreamId and setStreamId use this field.
     */
    @SerializedName("id")
    protected String streamId;
    private String status;
    private String chatUrl;
    private String chatChannel;
    private String timeStarted;
    private String createdAt;
    private int predictAudience;
    private int chatMessageCount;
    private int likeCount;
    private int watchedCount;
    private String shareUrl;
    private String timeFinished;
    /**
     * Gson reads the JSON key "subcount" into this field.
     */
    @SerializedName("subcount")
    private int subscribeCount;
    private String location;
    private String teamName;
    private boolean isPassword;
    private boolean overdue;
    /**
     * Gson reads the JSON key "pwd" into this field, while isPassword holds a separate flag.
     */
    @SerializedName("pwd")
    private String password;
    private int timeStamp;
    private String resourceUrl;
    private boolean isReplay;
    /**
     * Gson reads the JSON key "parent" into this field.
     */
    @SerializedName("parent")
    private String parentId;
    private boolean isChild;
    private String childType;
    private boolean isRecorded;
    private boolean isFreeWatch;
    private double charge;
    private double watchedMinutes;
    private String scope;
    private int sort;
    private String machineInfo;
    private String shareTitle;

    /**
     * The value can come only from JSON or a Parcel, because the setter below does not store
     * anything.
     */
    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        // the value is ignored
    }

    public String getQuizRace() {
        return quizRace;
    }

    /**
     * Plain setter with no change notification.
     */
    public void setQuizRace(String quizRace) {
        this.quizRace = quizRace;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * The boolean series setters write only "serParent" or "single" here, but setSeries(String),
     * JSON and the Parcel can store any string, including null.
     */
    private String series;

    /**
     * Same field as setIsPassword, but this overload sends no notification, so views bound to
     * getIsPassword keep the old value until something else notifies.
     */
    public void setPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public boolean isReplay() {
        return isReplay;
    }

    /**
     * Writes the same field as setIsReplay without notifying; use setIsReplay when bound views
     * must update.
     */
    public void setReplay(boolean isReplay) {
        this.isReplay = isReplay;
    }

    public boolean isChild() {
        return isChild;
    }

    /**
     * Writes the same field as setIsChild without notifying.
     */
    public void setChild(boolean isChild) {
        this.isChild = isChild;
    }

    public boolean isRecorded() {
        return isRecorded;
    }

    /**
     * Writes the same field as setIsRecorded without notifying.
     */
    public void setRecorded(boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    /**
     * Stored separately from series and compared in equals, but isSeries() and getIsSeries() read
     * series instead. For example, JSON with series "serParent" leaves this field false while
     * isSeries() returns true.
     */
    public boolean isSeries = false;

    /**
     * Series is null unless set via setSeries or read from a parcel or JSON; a null series counts
     * as not a series. Only the exact value "serParent" counts as a series.
     */
    public boolean isSeries() {
        if ("serParent".equals(series))
            return true;
        return false;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Updates both series representations together, true to "serParent" and false to "single", but
     * sends no notification. setIsSeries does the same work and also notifies.
     */
    public void setSeries(boolean isSeries) {
        this.isSeries = isSeries;
        if (isSeries) {
            series = "serParent";
        } else {
            series = "single";
        }
    }

    /**
     * Public fields with plain accessors further down; changing them never notifies bound views.
     */
    public double dstPercent;
    public boolean isDst;

    /**
     * Public, so assigning it directly bypasses the notification that setRewards sends.
     */
    public double rewards;

    public int getSort() {
        return sort;
    }

    /**
     * Plain setter with no notification; sort is still part of equals, hashCode and the Parcel.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Compares every data field; the change registry is not compared, so two items with identical
     * data are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain StreamItem
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        StreamItem that = (StreamItem) o;

        // Double.compare treats two NaN values as equal and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.charge, charge) != 0) return false;
        if (predictAudience != that.predictAudience) return false;
        if (chatMessageCount != that.chatMessageCount) return false;
        if (likeCount != that.likeCount) return false;
        if (watchedCount != that.watchedCount) return false;
        if (subscribeCount != that.subscribeCount) return false;
        if (isPassword != that.isPassword) return false;
        if (overdue != that.overdue) return false;
        if (timeStamp != that.timeStamp) return false;
        if (isReplay != that.isReplay) return false;
        if (isChild != that.isChild) return false;
        if (isRecorded != that.isRecorded) return false;
        if (isFreeWatch != that.isFreeWatch) return false;
        if (Double.compare(that.watchedMinutes, watchedMinutes) != 0) return false;
        // Compares the boolean and the series string separately, so two items with the same series
        // string can still differ here.
        if (isSeries != that.isSeries) return false;
        if (dstPercent != that.dstPercent) return false;
        if (isDst != that.isDst) return false;
        if (Double.compare(that.rewards, rewards) != 0) return false;
        if (sort != that.sort) return false;
        // Each reference field uses the same null-safe pattern: equal when both are null, or when
        // the first is non-null and equals the second.
        if (quizRace != null ? !quizRace.equals(that.quizRace) : that.quizRace != null)
            return false;
        if (_id != null ? !_id.equals(that._id) : that._id != null) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (shareTitle != null ? !shareTitle.equals(that.shareTitle) : that.shareTitle != null)
            return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        if (duration != null ? !duration.equals(that.duration) : that.duration != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (category != null ? !category.equals(that.category) : that.category != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (apiVersion != null ? !apiVersion.equals(that.apiVersion) : that.apiVersion != null)
            return false;
        if (thumbnailUrl != null ? !thumbnailUrl.equals(that.thumbnailUrl) : that.thumbnailUrl != null)
            return false;
        if (streamId != null ? !streamId.equals(that.streamId) : that.streamId != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (chatUrl != null ? !chatUrl.equals(that.chatUrl) : that.chatUrl != null) return false;
        if (chatChannel != null ? !chatChannel.equals(that.chatChannel) : that.chatChannel != null)
            return false;
        if (timeStarted != null ? !timeStarted.equals(that.timeStarted) : that.timeStarted != null)
            return false;
        if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null)
            return false;
        if (shareUrl != null ? !shareUrl.equals(that.shareUrl) : that.shareUrl != null)
            return false;
        if (timeFinished != null ? !timeFinished.equals(that.timeFinished) : that.timeFinished != null)
            return false;
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (teamName != null ? !teamName.equals(that.teamName) : that.teamName != null)
            return false;
        if (password != null ? !password.equals(that.password) : that.password != null)
            return false;
        if (resourceUrl != null ? !resourceUrl.equals(that.resourceUrl) : that.resourceUrl != null)
            return false;
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null)
            return false;
        if (childType != null ? !childType.equals(that.childType) : that.childType != null)
            return false;
        if (series != null ? !series.equals(that.series) : that.series != null) return false;
        if (scope != null ? !scope.equals(that.scope) : that.scope != null) return false;
        if (machineInfo != null ? !machineInfo.equals(that.machineInfo) : that.machineInfo != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from quizRace and folds in each later field as 31 * result + fieldHash. Because
        // equal objects must hash equally, any field added to equals must be added here too, and
        // the reverse. Mutable fields feed the hash, so an item changed while inside a HashSet or
        // HashMap key can no longer be found.
        int result = quizRace != null ? quizRace.hashCode() : 0;
        result = 31 * result + (_id != null ? _id.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        // Holds the raw IEEE bits of each double before they are folded into an int.
        long temp;
        temp = Double.doubleToLongBits(charge);
        // XORs the high and low 32 bits of the double's bit pattern and keeps the low 32 bits. For
        // charge 0.0 the bits are all zero, so the term adds 0.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (apiVersion != null ? apiVersion.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (streamId != null ? streamId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (chatUrl != null ? chatUrl.hashCode() : 0);
        result = 31 * result + (chatChannel != null ? chatChannel.hashCode() : 0);
        result = 31 * result + (timeStarted != null ? timeStarted.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + predictAudience;
        result = 31 * result + chatMessageCount;
        result = 31 * result + likeCount;
        result = 31 * result + watchedCount;
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (timeFinished != null ? timeFinished.hashCode() : 0);
        result = 31 * result + subscribeCount;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (teamName != null ? teamName.hashCode() : 0);
        result = 31 * result + (isPassword ? 1 : 0);
        result = 31 * result + (overdue ? 1 : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + timeStamp;
        result = 31 * result + (resourceUrl != null ? resourceUrl.hashCode() : 0);
        result = 31 * result + (isReplay ? 1 : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (isChild ? 1 : 0);
        result = 31 * result + (childType != null ? childType.hashCode() : 0);
        result = 31 * result + (isRecorded ? 1 : 0);
        result = 31 * result + (isFreeWatch ? 1 : 0);
        temp = Double.doubleToLongBits(watchedMinutes);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (series != null ? series.hashCode() : 0);
        // Booleans contribute 1 or 0. An item with every field null, zero or false hashes to 0.
        result = 31 * result + (isSeries ? 1 : 0);
        result = (int) (31 * result + dstPercent);
        result = 31 * result + (isDst ? 1 : 0);
        temp = Double.doubleToLongBits(rewards);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (scope != null ? scope.hashCode() : 0);
        result = 31 * result + sort;
        result = 31 * result + (machineInfo != null ? machineInfo.hashCode() : 0);
        result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
        return result;
    }

    /**
     * Exposes the live registry, not a copy; whoever holds it can add or remove this item's
     * callbacks.
     */
    public PropertyChangeRegistry getPropertyChangeRegistry() {
        return propertyChangeRegistry;
    }

    /**
     * Passing the same registry to two items makes them share callbacks. Passing null is
     * tolerated, because notifyChange and addOnPropertyChangedCallback create a new registry on
     * demand.
     */
    public void setPropertyChangeRegistry(PropertyChangeRegistry propertyChangeRegistry) {
        this.propertyChangeRegistry = propertyChangeRegistry;
    }

    public String getMachineInfo() {
        return machineInfo;
    }

    public void setMachineInfo(String machineInfo) {
        this.machineInfo = machineInfo;
    }

    /**
     * Gson uses this no-arg constructor when present, so field initializers run and the registry
     * exists before Gson writes the fields.
     */
    public StreamItem() {
    }

    /**
     * Must read exactly the same types in exactly the same order as writeToParcel. A Parcel has no
     * field names, so one swapped or missing read shifts every later value.
     */
    protected StreamItem(Parcel in) {
        quizRace = in.readString();
        _id = in.readString();
        // Uses User's own class loader so the nested Parcelable can be found. A null user written
        // by writeParcelable comes back as null.
        user = in.readParcelable(User.class.getClassLoader());
        startTime = in.readString();
        duration = in.readString();
        charge = in.readDouble();
        title = in.readString();
        category = in.readString();
        description = in.readString();
        apiVersion = in.readString();
        thumbnailUrl = in.readString();
        streamId = in.readString();
        status = in.readString();
        chatUrl = in.readString();
        chatChannel = in.readString();
        timeStarted = in.readString();
        createdAt = in.readString();
        predictAudience = in.readInt();
        chatMessageCount = in.readInt();
        likeCount = in.readInt();
        watchedCount = in.readInt();
        shareUrl = in.readString();
        timeFinished = in.readString();
        subscribeCount = in.readInt();
        location = in.readString();
        teamName = in.readString();
        // Parcel has no boolean read here, so each flag travels as a byte: any non-zero byte means
        // true, and writeToParcel writes 1 or 0.
        isPassword = in.readByte() != 0;
        overdue = in.readByte() != 0;
        password = in.readString();
        timeStamp = in.readInt();
        resourceUrl = in.readString();
        isReplay = in.readByte() != 0;
        parentId = in.readString();
        isChild = in.readByte() != 0;
        childType = in.readString();
        isRecorded = in.readByte() != 0;
        isFreeWatch = in.readByte() != 0;
        watchedMinutes = in.readDouble();
        // Restores both series and isSeries exactly as written, even when they disagree.
        series = in.readString();
        isSeries = in.readByte() != 0;
        dstPercent = in.readDouble();
        isDst = in.readByte() != 0;
        rewards = in.readDouble();
        scope = in.readString();
        sort = in.readInt();
        machineInfo = in.readString();
        shareTitle = in.readString();
    }

    @Bindable
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        // Stores the value first, then notifies with this property's fixed id so callbacks read
        // the new value. Each notifying setter below uses its own distinct id.
        notifyChange(207);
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
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyChange(43);
    }

    @Bindable
    public double getRewards() {
        return rewards;
    }

    public void setRewards(double rewards) {
        this.rewards = rewards;
        // Rewards notifies its own id 155; charge has 18.
        notifyChange(155);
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
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange(193);
    }

    @Bindable
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyChange(17);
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
    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
        notifyChange(4);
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
    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
        notifyChange(173);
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
    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
        notifyChange(21);
    }

    @Bindable
    public String getChatChannel() {
        return chatChannel;
    }

    public void setChatChannel(String chatChannel) {
        this.chatChannel = chatChannel;
        notifyChange(19);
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
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyChange(33);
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
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyChange(158);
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
    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
        notifyChange(178);
    }

    @Bindable
    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
        notifyChange(157);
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
    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyChange(185);
    }

    @Bindable
    public boolean getIsPassword() {
        return isPassword;
    }

    /**
     * Notifying counterpart of setPassword(boolean); both write isPassword.
     */
    public void setIsPassword(boolean isPassword) {
        this.isPassword = isPassword;
        notifyChange(91);
    }

    @Bindable
    public boolean getOverdue() {
        return overdue;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
        notifyChange(127);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * Overloads setPassword(boolean). Java picks the method from the argument's static type, so a
     * String stores the text and sends this id, while a boolean sets the flag silently.
     */
    public void setPassword(String password) {
        this.password = password;
        notifyChange(131);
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
    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        notifyChange(153);
    }

    @Bindable
    public boolean getIsReplay() {
        return isReplay;
    }

    /**
     * Notifying counterpart of setReplay.
     */
    public void setIsReplay(boolean isReplay) {
        this.isReplay = isReplay;
        notifyChange(94);
    }

    @Bindable
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
        notifyChange(130);
    }

    @Bindable
    public boolean getIsChild() {
        return isChild;
    }

    /**
     * Notifying counterpart of setChild.
     */
    public void setIsChild(boolean isChild) {
        this.isChild = isChild;
        notifyChange(82);
    }

    @Bindable
    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
        notifyChange(23);
    }

    @Bindable
    public boolean getIsRecorded() {
        return isRecorded;
    }

    /**
     * Notifying counterpart of setRecorded.
     */
    public void setIsRecorded(boolean isRecorded) {
        this.isRecorded = isRecorded;
        notifyChange(93);
    }

    @Bindable
    public boolean getIsFreeWatch() {
        return isFreeWatch;
    }

    public void setIsFreeWatch(boolean isFreeWatch) {
        this.isFreeWatch = isFreeWatch;
        notifyChange(87);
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
    public boolean getIsSeries() {
        // Derived from series, not from the isSeries field, so a change made through
        // setSeries(String) changes this value but notifies only that setter's id, not the id
        // setIsSeries sends.
        if ("serParent".equals(series))
            return true;
        return false;
    }

    public double getDstPercent() {
        return dstPercent;
    }

    public void setDstPercent(double dstPercent) {
        this.dstPercent = dstPercent;
    }

    public boolean isDst() {
        return isDst;
    }

    public void setDst(boolean dst) {
        isDst = dst;
    }

    /**
     * Keeps series and the boolean in step: setIsSeries(false) stores "single", and getIsSeries
     * then returns false because "single" is not "serParent".
     */
    public void setIsSeries(boolean isSeries) {
        this.isSeries = isSeries;
        if (isSeries) {
            series = "serParent";
        } else {
            series = "single";
        }
        // Sends only this getter's id even though series also changed, so views bound to getSeries
        // are not told.
        notifyChange(95);
    }

    /**
     * Creates the registry lazily in case it was set to null, then synchronously calls every
     * callback added through addOnPropertyChangedCallback, passing this item and the id.
     */
    protected void notifyChange(int propertyId) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (this.propertyChangeRegistry == null) {
            this.propertyChangeRegistry = new PropertyChangeRegistry();
        }
        this.propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // With no registry there are no callbacks to remove, so the call does nothing.
        if (this.propertyChangeRegistry != null) {
            this.propertyChangeRegistry.remove(callback);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 under the Parcelable contract, meaning the written data contains no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor follows; add, remove or
        // reorder fields in both places together.
        dest.writeString(quizRace);
        dest.writeString(_id);
        // Writes the nested user with the same flags; a null user is written as a null marker and
        // read back as null.
        dest.writeParcelable(user, flags);
        dest.writeString(startTime);
        dest.writeString(duration);
        dest.writeDouble(charge);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(apiVersion);
        dest.writeString(thumbnailUrl);
        dest.writeString(streamId);
        dest.writeString(status);
        dest.writeString(chatUrl);
        dest.writeString(chatChannel);
        dest.writeString(timeStarted);
        dest.writeString(createdAt);
        dest.writeInt(predictAudience);
        dest.writeInt(chatMessageCount);
        dest.writeInt(likeCount);
        dest.writeInt(watchedCount);
        dest.writeString(shareUrl);
        dest.writeString(timeFinished);
        dest.writeInt(subscribeCount);
        dest.writeString(location);
        dest.writeString(teamName);
        // Booleans are written as 1 or 0 bytes to match the byte reads in the Parcel constructor.
        dest.writeByte((byte) (isPassword ? 1 : 0));
        dest.writeByte((byte) (overdue ? 1 : 0));
        dest.writeString(password);
        dest.writeInt(timeStamp);
        dest.writeString(resourceUrl);
        dest.writeByte((byte) (isReplay ? 1 : 0));
        dest.writeString(parentId);
        dest.writeByte((byte) (isChild ? 1 : 0));
        dest.writeString(childType);
        dest.writeByte((byte) (isRecorded ? 1 : 0));
        dest.writeByte((byte) (isFreeWatch ? 1 : 0));
        dest.writeDouble(watchedMinutes);
        dest.writeString(series);
        dest.writeByte((byte) (isSeries ? 1 : 0));
        dest.writeDouble(dstPercent);
        dest.writeByte((byte) (isDst ? 1 : 0));
        dest.writeDouble(rewards);
        dest.writeString(scope);
        dest.writeInt(sort);
        dest.writeString(machineInfo);
        dest.writeString(shareTitle);
    }

    /**
     * Returns a negative, zero or positive int, so it can be passed as a Comparator method
     * reference when sorting.
     */
    public static int compareByStartTime(final StreamItem item1, final StreamItem item2) {

        // Start times are first compared as strings. item1 must have a non-null start time, or
        // this call throws NullPointerException. A null start time on item2 only makes the strings
        // unequal.
        if (item1.getStartTime().equals(item2.getStartTime())) {
            // Tie-break: when both start-time strings match, the item created earlier by TimeUtils
            // timestamp sorts first. For example, two items with identical start strings and
            // created timestamps 100 and 200 give a negative result.
            return Long.compare(TimeUtils.getTimeStamp(item1.getCreatedAt()), TimeUtils.getTimeStamp(item2.getCreatedAt()));
        } else {
            // Different start strings are parsed through TimeUtils and ordered by value, so the
            // order follows the parsed time rather than the string's text order.
            return Long.compare(TimeUtils.getTimeStamp(item1.getStartTime()), TimeUtils.getTimeStamp(item2.getStartTime()));
        }
    }
}
