/*
 * Parcelable award result: a type string, a Race with an int winner count and a float average, and
 * a list of Sets, each pairing a quiz string with an int right answer. Each class writes and reads
 * its fields in one fixed order. The outer list goes through writeList, which records each
 * element's class so readList can rebuild Sets with the given class loader.
 */
package tv.torridex.pclass.bean.contest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AwardContestMessage implements Parcelable {
    public String typ;
    public Race race;
    public List<Sets> sets;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typ);
        dest.writeParcelable(this.race, flags);
        // writeList writes the size and then each element with its class name, so the reader must
        // supply a class loader that can find Sets.CREATOR.
        dest.writeList(this.sets);
    }

    public AwardContestMessage() {
    }

    protected AwardContestMessage(Parcel in) {
        this.typ = in.readString();
        this.race = in.readParcelable(Race.class.getClassLoader());
        // readList fills an existing list rather than returning one, so the list is created first;
        // an empty written list comes back as an empty ArrayList.
        this.sets = new ArrayList<Sets>();
        in.readList(this.sets, Sets.class.getClassLoader());
    }

    public static final Parcelable.Creator<AwardContestMessage> CREATOR = new Parcelable.Creator<AwardContestMessage>() {
        @Override
        public AwardContestMessage createFromParcel(Parcel source) {
            return new AwardContestMessage(source);
        }

        @Override
        public AwardContestMessage[] newArray(int size) {
            return new AwardContestMessage[size];
        }
    };

    public static class Sets implements Parcelable {
        public String quiz;
        public int rightAnswer;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.quiz);
            dest.writeInt(this.rightAnswer);
        }

        public Sets() {
        }

        protected Sets(Parcel in) {
            this.quiz = in.readString();
            this.rightAnswer = in.readInt();
        }

        public static final Parcelable.Creator<Sets> CREATOR = new Parcelable.Creator<Sets>() {
            @Override
            public Sets createFromParcel(Parcel source) {
                return new Sets(source);
            }

            @Override
            public Sets[] newArray(int size) {
                return new Sets[size];
            }
        };
    }

    public static class Race implements Parcelable {
        public int winnerCount;
        public float avgAwards;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // winnerCount is written before avgAwards and read back in that same order; swapping
            // either side would read the int's bytes as the float.
            dest.writeInt(this.winnerCount);
            dest.writeFloat(this.avgAwards);
        }

        public Race() {
        }

        protected Race(Parcel in) {
            this.winnerCount = in.readInt();
            this.avgAwards = in.readFloat();
        }

        public static final Parcelable.Creator<Race> CREATOR = new Parcelable.Creator<Race>() {
            @Override
            public Race createFromParcel(Parcel source) {
                return new Race(source);
            }

            @Override
            public Race[] newArray(int size) {
                return new Race[size];
            }
        };
    }
}
