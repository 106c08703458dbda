package tv.torridex.pclass.bean.common;

import android.support.annotation.NonNull;

import java.text.Collator;
import java.util.Locale;

/**
 * A phone contact picked for a team invitation.
 */
public class Contacts implements Comparable<Contacts> {
    /**
     * Created once and shared by all comparisons.
     */
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    private final String displayName;
    private final String phone;

    public Contacts(String displayName, String phone) {
        this.displayName = displayName;
        this.phone = phone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The same contact is the same phone number, also when a new search has read it again.
     */
    @Override
    public boolean equals(Object other) {
        // String.valueOf makes two contacts without a phone equal, since both read as "null".
        return other instanceof Contacts && String.valueOf(phone).equals(String.valueOf(((Contacts) other).phone));
    }

    @Override
    public int hashCode() {
        // Hashes the same phone string that equals compares.
        return String.valueOf(phone).hashCode();
    }

    /**
     * By name in Chinese (pinyin) order.
     */
    @Override
    public int compareTo(@NonNull Contacts other) {
        // A null name compares as the word "null".
        return COLLATOR.compare(String.valueOf(displayName), String.valueOf(other.displayName));
    }
}
