/*
 * Binds one team-message list row to a TeamMessageListItem, and its only view update is loading a
 * circular image into the row's untagged ImageView. setMessage stores the item, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the dirty bits under the object
 * lock and picks the user avatar URL, or the team image URL when the avatar URL is empty. It
 * passes that URL, a placeholder drawable and a circle transformation to
 * ImageViewBindings.loadImage. Instances come from the static inflate and bind factories, which
 * reject a root view that lacks the expected layout tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.team.TeamMessageListItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class ItemTeamMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array so mapBindings can find views that carry an
        // id but no binding expression; slots 2 to 5 match the casts in the constructor.
        sViewsWithIds.put(R.id.item_content, 2);
        sViewsWithIds.put(R.id.item_time, 3);
        sViewsWithIds.put(R.id.item_agree, 4);
        sViewsWithIds.put(R.id.item_disagree, 5);
    }
    // views
    @NonNull
    public final tv.torridex.pclass.ui.widget.state.StateButton itemAgree;
    @NonNull
    public final android.widget.TextView itemContent;
    @NonNull
    public final tv.torridex.pclass.ui.widget.state.StateButton itemDisagree;
    @NonNull
    public final android.widget.TextView itemTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private TeamMessageListItem mMessage;

    public ItemTeamMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed object slots; none are registered here,
        // which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The array has 6 slots, 0 through 5, and slots 0 and 1 (root layout and image) are found
        // through their tags rather than through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemAgree = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[4];
        this.itemContent = (android.widget.TextView) bindings[2];
        this.itemDisagree = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[5];
        this.itemTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L lies inside the 0x3L mask tested in executeBindings, so a full
                // invalidation reloads the image even if setMessage was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 111 is accepted, and the same id is passed to notifyPropertyChanged; any other
        // id returns false so the caller can tell this layout has no such variable, and a value of
        // the wrong type throws ClassCastException.
        if (111 == variableId) {
            setMessage((TeamMessageListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable TeamMessageListItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        // The view is not updated here; the rebind is only scheduled and runs executeBindings
        // later.
        super.requestRebind();
    }
    @Nullable
    public TeamMessageListItem getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change inside a message object already set shows only
        // after setMessage or invalidateAll is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step: a setter called while the rest of this method
            // runs sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageUserAvatarUrl = null;
        tv.torridex.pclass.bean.team.TeamMessageListItem message = mMessage;
        java.lang.String messageTeamImgUrl1 = null;
        boolean messageUserAvatarUrlEmpty = false;
        java.lang.String messageUserAvatarUrl1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message the avatar URL stays null, isEmpty(null) is true, the team
                // branch runs, and teamImgUrl also stays null, so loadImage receives null.
                if (message != null) {
                    // read message.userAvatarUrl
                    messageUserAvatarUrl = message.getUserAvatarUrl();
                }


                // read Empty(message.userAvatarUrl)
                messageUserAvatarUrlEmpty = android.text.TextUtils.isEmpty(messageUserAvatarUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageUserAvatarUrlEmpty) {
                        // Bits 0x8L and 0x4L are set only on the local copy and record which
                        // branch applies; 0x8L gates the read of teamImgUrl below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if(messageUserAvatarUrlEmpty) {
                        if ((dirtyFlags & 0x8L) != 0) {
                                if (message != null) {
                                    // read message.teamImgUrl
                                    messageTeamImgUrl1 = message.getTeamImgUrl();
                                }
                        }
                }
                else {
                        messageUserAvatarUrl1 = messageUserAvatarUrl;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: avatar URL "" and team URL "t" load "t"; avatar URL "a" loads "a" and
                // the team URL is never read.
                ImageViewBindings.loadImage(this.mboundView1, messageUserAvatarUrlEmpty ? messageTeamImgUrl1 : messageUserAvatarUrl1, R.drawable.img_original_teampic, TransformationManagers.cicle());
        }
    }

    @NonNull
    public static ItemTeamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTeamMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_team_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTeamMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTeamMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout, or an untagged
        // one, throws RuntimeException.
        if (!"layout/item_team_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): Empty(message.userAvatarUrl) ? message.teamImgUrl : message.userAvatarUrl == false
        flag 3 (0x8L): Empty(message.userAvatarUrl) ? message.teamImgUrl : message.userAvatarUrl == true
    flag mapping end*/
}
