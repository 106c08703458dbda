/*
 * Backs a contact picker. It reads phone rows from the system contacts provider, keeps only
 * numbers that pass CommonUtils.isValidPhone, sorts them and feeds them to a sticky-header
 * adapter. onCreate connects the adapter's check callback to selectList, the side bar to section
 * scrolling, and the search box to filtered re-queries. It then calls initContacts for the first
 * unfiltered load, which also attaches the adapter and decorations to the RecyclerView.
 * inviteCommand publishes selectList through Messager and closes the page.
 */
package tv.torridex.pclass.ui.activity.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.Contacts;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.common.util.decoration.DividerDecoration;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ActContactsBinding;
import tv.torridex.pclass.ui.adapter.ContactsHeadersAdapter;

public class ContactsViewModel extends ActivityViewModel<AppCallback> {
    /**
     * Contacts ticked in the list, in tick order; only the adapter's check callback changes it,
     * and an untick removes the first entry equal to the item.
     */
    public ObservableArrayList<Contacts> selectList = new ObservableArrayList<>();
    /**
     * Full unfiltered result of the first load; later search results replace the adapter's
     * contents but never this list.
     */
    public ObservableArrayList<Contacts> contactsList = new ObservableArrayList<>();
    /**
     * Counter text from str_label_invite_pickhint with the selected count and the adapter's
     * current item count; it is refreshed on the first load and on each tick, so after a search
     * the total shown is the filtered count once the next tick happens.
     */
    public ObservableField<String> itemChoosedField = new ObservableField<>();
    /**
     * Last search text taken by the throttled text handler; the keyboard search action re-queries
     * with it.
     */
    public ObservableField<String> keywordField = new ObservableField<>();
    /**
     * With nothing selected it only shows a toast; otherwise it sends selectList under
     * "Token_PhoneNumbers" and closes the page.
     */
    public ReplyCommand inviteCommand = () -> {
        if (selectList.size() == 0) {
            ToastUtils.show("请先选择联系人");
            return;
        }
        Timber.d(selectList.toString());
        Messager.getDefault().send(selectList, "Token_PhoneNumbers");
        finishPage();
    };

    private LinearLayoutManager mLayoutManager;
    private RecyclerView.SmoothScroller mSmoothScroller;
    private final ActContactsBinding mBinding;
    private ContactsHeadersAdapter mContactsAdapter;

    public ContactsViewModel(Context context, AppCallback callback, ActContactsBinding binding) {
        super(context, callback);
        mBinding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a field because side-bar scrolling drives this manager directly; initContacts
        // installs it on the RecyclerView.
        mLayoutManager = new LinearLayoutManager(mContext);
        // SNAP_TO_START makes a smooth scroll stop with the target row at the top, so the chosen
        // letter's first contact lands at the top instead of merely becoming visible.
        mSmoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Callback args are [Boolean checked, Contacts item]; the adapter is created before the
        // listeners below because they all use mContactsAdapter.
        mContactsAdapter = new ContactsHeadersAdapter(args -> {
            boolean isChecked = (boolean) args[0];
            Contacts item = (Contacts) args[1];
            if (isChecked) {
                selectList.add(item);
            } else {
                selectList.remove(item);
            }
            itemChoosedField.set(mContext.getString(R.string.str_label_invite_pickhint, selectList.size(), mContactsAdapter.getItemCount()));
        });

        // The side bar shows the touched letter in itemLabel.
        mBinding.sideBar.setTextView(mBinding.itemLabel);
        mBinding.sideBar.setOnTouchingLetterChangedListener(s -> {
            if (mContactsAdapter != null) {
                addDispose(Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    // Looks up the first adapter position for the touched letter's first
                    // character; -1 means no contact falls in that section.
                    emitter.onNext(mContactsAdapter.getPositionForSection(s.charAt(0)));
                }).compose(SimpleTransformer.create())
                        .subscribe(position -> {
                            if (position != -1) {
                                // The one scroller is reused, so its target is reset before every
                                // start.
                                mSmoothScroller.setTargetPosition(position);
                                mLayoutManager.startSmoothScroll(mSmoothScroller);
                            } else {
                                // A "#" entry with no matching section falls back to the top of
                                // the list.
                                if (s.contains("#")) {
                                    mBinding.recyclerView.smoothScrollToPosition(0);
                                }
                            }
                        }));
            }
        });
        // throttleFirst lets the first text change of each one-second window through and drops the
        // rest, so rapid typing triggers at most one query per second.
        RxTextView.afterTextChangeEvents(mBinding.searchView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(textViewAfterTextChangeEvent -> {
                    Editable itemText;
                    itemText = textViewAfterTextChangeEvent.editable();
                    if (itemText != null) {
                        String searchText = itemText.toString();
                        keywordField.set(searchText);
                        // Each result replaces the adapter contents; a null result, from a null
                        // cursor, leaves the list as it was.
                        addDispose(Observable.create((ObservableOnSubscribe<ObservableArrayList<Contacts>>) emitter -> {
                            emitter.onNext(getContacts(searchText));
                        }).compose(SimpleTransformer.create()).subscribe(contacts -> {
                            if (contacts != null) {
                                mContactsAdapter.clear();
                                mContactsAdapter.addAll(contacts);
                            }
                        }, throwable -> {

                        }));
                    }
                });
        // Pressing the keyboard search action re-runs the query with the keyword last stored in
        // keywordField.
        RxTextView.editorActionEvents(mBinding.searchView)
                .subscribe(event -> {
                    if (event.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        String keyword = keywordField.get();
                        addDispose(Observable.create((ObservableOnSubscribe<ObservableArrayList<Contacts>>) emitter -> {
                            emitter.onNext(getContacts(keyword));
                        }).compose(SimpleTransformer.create()).subscribe(contacts -> {
                            if (contacts != null) {
                                mContactsAdapter.clear();
                                mContactsAdapter.addAll(contacts);
                            }
                        }, throwable -> {

                        }));
                    }
                });
        // Runs last, after the adapter and its listeners exist.
        initContacts();
    }

    private void initContacts() {
        addDispose(Observable.create((ObservableOnSubscribe<ObservableArrayList<Contacts>>) emitter -> {
            // A null keyword queries every phone row without a selection clause.
            emitter.onNext(getContacts(null));
        }).compose(SimpleTransformer.create()).subscribe(contacts -> {
            if (contacts != null) {
                mContactsAdapter.clear();
                mContactsAdapter.addAll(contacts);
                // Only this first load fills contactsList.
                contactsList.addAll(contacts);
                itemChoosedField.set(mContext.getString(R.string.str_label_invite_pickhint, selectList.size(), mContactsAdapter.getItemCount()));
            }
            // Adapter, layout manager and both decorations are attached here even when contacts is
            // null, so the list is set up once whether or not the provider could be read.
            mBinding.recyclerView.setAdapter(mContactsAdapter);
            mBinding.recyclerView.setLayoutManager(mLayoutManager);
            StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mContactsAdapter);
            mBinding.recyclerView.addItemDecoration(headersDecoration);
            DividerDecoration decoration = new DividerDecoration(mContext, 1);
            decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_vert2));
            mBinding.recyclerView.addItemDecoration(decoration);
        }, throwable -> {

        }));
    }

    /**
     * Queries Phone rows for display name and number, building one Contacts per phone row, so a
     * person with two valid numbers appears twice.
     */
    private ObservableArrayList<Contacts> getContacts(String searchKeyWord) {
        ObservableArrayList<Contacts> initDataList;
        String selection = null;
        String[] selectionArgs = null;
        ContentResolver resolver = mContext.getContentResolver();
        if (searchKeyWord != null) {
            selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ? or " +
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?";
            // Both placeholders get the same pattern, e.g. keyword "li" becomes "%li%" and matches
            // any name or number containing it; passing it through selectionArgs keeps the keyword
            // out of the SQL text.
            selectionArgs = new String[]{"%" + searchKeyWord + "%", "%" + searchKeyWord + "%"};
        }
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, selection, selectionArgs, null);
        if (cursor != null) {
            initDataList = new ObservableArrayList<Contacts>();
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Spaces and every "+86" are stripped before validation, e.g. "+86 123 4567"
                // becomes "1234567".
                number = number.replaceAll(" ", "").replace("+86", "");
                // Rows rejected by isValidPhone are skipped entirely, name included.
                if (!CommonUtils.isValidPhone(number)) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                Contacts contacts = new Contacts(name, number);
                initDataList.add(contacts);
            }
            // Sorted by Contacts' own ordering before the cursor is closed and the list returned.
            Collections.sort(initDataList);
            cursor.close();
        } else {
            // On a null cursor it shows a toast, opens the permission page and returns null, which
            // every caller checks before touching the adapter.
            ToastUtils.show("请授予手播课读取联系人权限");
            goPermissionPage();
            return null;
        }
        return initDataList;
    }
}
