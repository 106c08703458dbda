/*
 * Parcelable message carrying four strings and a list of options, where each Ops pairs content
 * with a correct flag. Unlike the award message, the option list uses writeTypedList and
 * createTypedArrayList(Ops.CREATOR), so no class names go into the parcel. Both sides must
 * therefore agree that the elements are Ops. Fields are read back in exactly the order they are
 * written.
 */
package tv.torridex.pclass.bean.contest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SendContestMessage implements Parcelable {
    public String typ;
    public String qid;
    public String qsn;
    public String pro;
    public List<Ops> ops;

    public SendContestMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typ);
        dest.writeString(this.qid);
        dest.writeString(this.qsn);
        dest.writeString(this.pro);
        // writeTypedList writes the count and then each element without a class tag;
        // createTypedArrayList relies on that count and on Ops.CREATOR.
        dest.writeTypedList(this.ops);
    }

    protected SendContestMessage(Parcel in) {
        this.typ = in.readString();
        this.qid = in.readString();
        this.qsn = in.readString();
        this.pro = in.readString();
        // createTypedArrayList returns a new list, so unlike readList no list is created
        // beforehand.
        this.ops = in.createTypedArrayList(Ops.CREATOR);
    }

    public static final Parcelable.Creator<SendContestMessage> CREATOR = new Parcelable.Creator<SendContestMessage>() {
        @Override
        public SendContestMessage createFromParcel(Parcel source) {
            return new SendContestMessage(source);
        }

        @Override
        public SendContestMessage[] newArray(int size) {
            return new SendContestMessage[size];
        }
    };

    public static class Ops implements Parcelable {
        public String content;
        public boolean correct;

        public Ops() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            // The flag is stored as one byte, 1 or 0, and the constructor reads any nonzero byte
            // back as true.
            dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
        }

        protected Ops(Parcel in) {
            this.content = in.readString();
            this.correct = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Ops> CREATOR = new Parcelable.Creator<Ops>() {
            @Override
            public Ops createFromParcel(Parcel source) {
                return new Ops(source);
            }

            @Override
            public Ops[] newArray(int size) {
                return new Ops[size];
            }
        };
    }
}
