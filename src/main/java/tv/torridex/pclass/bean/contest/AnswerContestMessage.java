/*
 * Parcelable message holding a type, a question id, two ints and a nested Sts with a map of string
 * keys to integer counts, so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle fields in the same order. Sts is written as a nested parcelable
 * and rebuilt through its own CREATOR.
 */
package tv.torridex.pclass.bean.contest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class AnswerContestMessage implements Parcelable {
    public String typ;
    public String qid;
    public int rgt;
    public Sts sts;
    public int pro;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly; a new field has to go in at the same
     * position in both, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typ);
        dest.writeString(this.qid);
        dest.writeInt(this.rgt);
        // writeParcelable stores the class name along with the data, which is why readParcelable
        // needs the Sts class loader to find Sts.CREATOR.
        dest.writeParcelable(this.sts, flags);
        dest.writeInt(this.pro);
    }

    public AnswerContestMessage() {
    }

    protected AnswerContestMessage(Parcel in) {
        this.typ = in.readString();
        this.qid = in.readString();
        this.rgt = in.readInt();
        this.sts = in.readParcelable(Sts.class.getClassLoader());
        this.pro = in.readInt();
    }

    public static final Parcelable.Creator<AnswerContestMessage> CREATOR = new Parcelable.Creator<AnswerContestMessage>() {
        @Override
        public AnswerContestMessage createFromParcel(Parcel source) {
            return new AnswerContestMessage(source);
        }

        @Override
        public AnswerContestMessage[] newArray(int size) {
            return new AnswerContestMessage[size];
        }
    };

    public static class Sts implements Parcelable {
        public Map<String, Integer> opts;
        public int revi;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // opts must be non-null here because size() is called on it. The entry count is
            // written first so the reader knows how many pairs follow; for example, {"A":3,"B":5}
            // becomes 2, "A", 3, "B", 5, then revi.
            dest.writeInt(this.opts.size());
            for (Map.Entry<String, Integer> entry : this.opts.entrySet()) {
                dest.writeString(entry.getKey());
                // writeValue tags the value with its type, so readValue below can rebuild it as an
                // Integer.
                dest.writeValue(entry.getValue());
            }
            dest.writeInt(this.revi);
        }

        public Sts() {
        }

        protected Sts(Parcel in) {
            int optsSize = in.readInt();
            // The map is presized from the count written ahead of the entries.
            this.opts = new HashMap<String, Integer>(optsSize);
            for (int i = 0; i < optsSize; i++) {
                String key = in.readString();
                Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
                this.opts.put(key, value);
            }
            this.revi = in.readInt();
        }

        public static final Parcelable.Creator<Sts> CREATOR = new Parcelable.Creator<Sts>() {
            @Override
            public Sts createFromParcel(Parcel source) {
                return new Sts(source);
            }

            @Override
            public Sts[] newArray(int size) {
                return new Sts[size];
            }
        };
    }
}
