/*
 * Plain holder for summary figures about the contractions. Some are raw numbers, such as counts,
 * the last start time and the last duration. The averages are kept as ready-made strings, so their
 * formatting happens wherever the summary is filled in, not here.
 */
package melravio.contadorcontracciones.models;

public class ContractionsSummary {

    private int totalContractions;

    /**
     * Stored as text rather than a number, so callers cannot recompute or compare it without
     * parsing.
     */
    private String averageDuration;

    private String lastHourContractionAverageDuration;

    /**
     * Count of contractions in the last hour, shown beside the last-hour averages that come as
     * strings.
     */
    private int lastHourContractionsTotal;
    private String lastHourAverageInterval;

    private long lastContractionStartTime;
    /**
     * The last duration is an int, unlike the averages, which are strings.
     */
    private int lastDuration;

    public String getAverageDuration() {
        return averageDuration;
    }

    public long getLastContractionStartTime() {
        return lastContractionStartTime;
    }

    public int getLastDuration() {
        return lastDuration;
    }

    public String getLastHourAverageInterval() {
        return lastHourAverageInterval;
    }

    public String getLastHourContractionAverageDuration() {
        return lastHourContractionAverageDuration;
    }

    public int getLastHourContractionsTotal() {
        return lastHourContractionsTotal;
    }

    public int getTotalContractions() {
        return totalContractions;
    }

    public void setAverageDuration(String averageDuration) {
        this.averageDuration = averageDuration;
    }

    public void setLastContractionStartTime(long lastContractionStartTime) {
        this.lastContractionStartTime = lastContractionStartTime;
    }

    public void setLastDuration(int lastDuration) {
        this.lastDuration = lastDuration;
    }

    public void setLastHourAverageInterval(String lastHourAverageInterval) {
        this.lastHourAverageInterval = lastHourAverageInterval;
    }

    public void setLastHourContractionAverageDuration(String lastHourContractionAverageDuration) {
        this.lastHourContractionAverageDuration = lastHourContractionAverageDuration;
    }

    public void setLastHourContractionsTotal(int lastHourContractionsTotal) {
        this.lastHourContractionsTotal = lastHourContractionsTotal;
    }

    public void setTotalContractions(int totalContractions) {
        this.totalContractions = totalContractions;
    }
}
