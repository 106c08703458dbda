package tv.torridex.pclass.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.common.Contacts;
import tv.torridex.pclass.common.command.MultiParamCommand;

/**
 * Phone contacts under sticky letter headers, each with a check box. A contact's letter is the
 * first letter of its name, or of the name's pinyin for a Chinese name; other names go under
 * "#" at the end. Checking or unchecking a contact calls the command with (isChecked, contact).
 */
public class ContactsHeadersAdapter extends RecyclerView.Adapter<ContactsHeadersAdapter.ContactViewHolder>
        implements StickyRecyclerHeadersAdapter<ContactsHeadersAdapter.HeaderViewHolder> {

    /**
     * The first character of each pinyin initial in Chinese collation order; a character sorts
     * under the last one it does not come before. I, U and V start no pinyin syllable.
     */
    private static final String[] PINYIN_BOUNDS = {"阿", "芭", "擦", "搭", "蛾", "发", "噶", "哈", "击",
            "喀", "垃", "妈", "拿", "哦", "啪", "期", "然", "撒", "塌", "挖", "昔", "压", "匝"};
    private static final String PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final char OTHER = '#';

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);
    private final List<Contacts> mItems = new ArrayList<>();
    private final Set<String> mChecked = new HashSet<>();
    private final MultiParamCommand mCheckCommand;

    public ContactsHeadersAdapter(MultiParamCommand checkCommand) {
        this.mCheckCommand = checkCommand;
    }

    public void clear() {
        // The checked numbers are kept, so contacts found again by a new search keep their checks.
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds the contacts and keeps the list grouped by letter, A to Z and then "#"; within a
     * letter the given order stays.
     */
    public void addAll(Collection<Contacts> contacts) {
        mItems.addAll(contacts);
        // Only the letter decides the order. Collections.sort is stable, so contacts of one letter
        // keep their order of arrival.
        Collections.sort(mItems, (a, b) -> sortKey(sectionOf(a)) - sortKey(sectionOf(b)));
        notifyDataSetChanged();
    }

    /**
     * The position of the first contact under the letter, or -1 when none is.
     */
    public int getPositionForSection(char section) {
        // The list is grouped by letter, so the first match begins that letter's run.
        for (int i = 0; i < mItems.size(); i++) {
            if (sectionOf(mItems.get(i)) == section) {
                return i;
            }
        }
        return -1;
    }

    private static int sortKey(char section) {
        // '#' is 35 and would sort before 'A' (65). It is given 'Z' + 1, which is 91, so it comes
        // last.
        return section == OTHER ? 'Z' + 1 : section;
    }

    /**
     * 'A' to 'Z', or '#'.
     */
    char sectionOf(Contacts contacts) {
        String name = contacts.getDisplayName();
        if (name == null || name.trim().isEmpty()) {
            return OTHER;
        }
        // Leading spaces are skipped and Latin letters are uppercased, so " bob" goes under B.
        char first = Character.toUpperCase(name.trim().charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return first;
        }
        // Only the common Chinese characters have a pinyin initial here.
        if (first < '\u4e00' || first > '\u9fa5') {
            return OTHER;
        }
        String character = String.valueOf(first);
        // A character that collates before the first bound has no initial and goes under '#'.
        if (mCollator.compare(character, PINYIN_BOUNDS[0]) < 0) {
            return OTHER;
        }
        int letter = 0;
        // Steps to the last bound the character does not come before. PINYIN_BOUNDS and
        // PINYIN_LETTERS both have 23 entries and match by index.
        while (letter + 1 < PINYIN_BOUNDS.length && mCollator.compare(character, PINYIN_BOUNDS[letter + 1]) >= 0) {
            letter++;
        }
        return PINYIN_LETTERS.charAt(letter);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contacts contacts = mItems.get(position);
        holder.name.setText(contacts.getDisplayName());
        holder.phone.setText(contacts.getPhone());
        // A contact found again by a new search shows as checked if its number was checked.
        holder.check.setChecked(mChecked.contains(contacts.getPhone()));
        holder.itemView.setOnClickListener(v -> {
            // The new state is the reverse of the box as shown, so a tap toggles it.
            boolean checked = !holder.check.isChecked();
            holder.check.setChecked(checked);
            if (checked) {
                // Checks are kept by phone number, so contacts sharing a number are checked or
                // unchecked together.
                mChecked.add(contacts.getPhone());
            } else {
                mChecked.remove(contacts.getPhone());
            }
            mCheckCommand.execute(checked, contacts);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The letter's char code is the header id, so rows of one letter share a header; this
        // holds only because the list is grouped by letter.
        return sectionOf(mItems.get(position));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contacts_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.letter.setText(String.valueOf(sectionOf(mItems.get(position))));
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView phone;

        ContactViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.contacts_check);
            name = itemView.findViewById(R.id.contacts_name);
            phone = itemView.findViewById(R.id.contacts_phone);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView letter;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root must itself be a TextView.
            letter = (TextView) itemView;
        }
    }
}
