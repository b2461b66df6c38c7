/*
 * Realm-persisted form of a contraction, holding the same id, start time, duration and interval as
 * the app model.
 */
package melravio.contadorcontracciones.ddbb.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContractionDB extends RealmObject {

    /**
     * These strings name fields for queries and must match the field names below exactly.
     */
    public static final String ID = "id";
    public static final String START_TIMESTAMP = "startTimestamp";

    /**
     * The primary key is what lets copyToRealmOrUpdate replace an existing row with the same id.
     */
    @PrimaryKey
    private int id;

    private int durationSeconds;

    private long startTimestamp;

    /**
     * Interval, in seconds, between this contraction start time and the last contraction
     */
    private int interval;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
