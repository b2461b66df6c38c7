/*
 * App-side contraction model that can be passed between Android components as a Parcelable. A new
 * instance starts with id NO_ID until the store assigns one. The isAd flag travels through the
 * parcel but is never stored.
 */
package melravio.contadorcontracciones.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Contraction implements Parcelable {

    /**
     * Sentinel for a contraction not yet saved; ContractionDBHelper only assigns an id and an
     * interval when it sees this value.
     */
    public static final int NO_ID = -1;

    private int id;

    private long startTimestamp;

    private int durationSeconds;

    private int interval;

    private boolean isAd;

    public Contraction() {
        this.id = NO_ID;
    }

    public Contraction(boolean isAd) {
        this.id = NO_ID;
        this.isAd = isAd;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or values land in the
     * wrong fields.
     */
    protected Contraction(Parcel in) {
        id = in.readInt();
        startTimestamp = in.readLong();
        durationSeconds = in.readInt();
        interval = in.readInt();
        // A Parcel has no boolean type here, so the flag travels as a byte, 1 or 0.
        isAd = in.readByte() != 0;
    }

    public static final Creator<Contraction> CREATOR = new Creator<Contraction>() {
        @Override
        public Contraction createFromParcel(Parcel in) {
            return new Contraction(in);
        }

        @Override
        public Contraction[] newArray(int size) {
            return new Contraction[size];
        }
    };

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTimestamp);
        dest.writeInt(durationSeconds);
        dest.writeInt(interval);
        dest.writeByte((byte) (isAd ? 1 : 0));
    }
}
