/*
 * Runs the contraction-counting screen by timing one contraction at a time and turning the stored
 * history into advice. A start call stamps a new contraction with the current time, and the end
 * call derives its duration, saves it and recomputes the recommendation. The stored waters-broken
 * flags override everything else. Otherwise the presenter averages the contractions that began in
 * the last hour and chooses between hospital advice, relax-at-home advice or no advice.
 * contractionStarted has to run before contractionEnded, because the end step reads the
 * contraction held in the one field.
 */
package melravio.contadorcontracciones.ui.presenters;

import melravio.contadorcontracciones.ddbb.ContractionDBHelper;
import melravio.contadorcontracciones.models.Contraction;
import melravio.contadorcontracciones.ui.views.ContractionsCounterView;
import melravio.contadorcontracciones.utils.ContractionsCounterUtils;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class ContractionsCounterPresenter extends BasePresenter<ContractionsCounterView> {

    /**
     * Contraction being timed. It is created on start and finished on end, and each new start
     * replaces it.
     */
    private Contraction currentContraction;

    @Override
    public void onViewAttached() {
        if (getView() != null) {
            getView().initUi();
        }
    }

    public void contractionStarted() {
        currentContraction = new Contraction();
        currentContraction.setStartTimestamp(System.currentTimeMillis());
    }

    public void contractionEnded() {
        // Elapsed milliseconds divided by 1000 truncate, so 59,999 ms is recorded as 59 seconds.
        long elapsedTime = System.currentTimeMillis() - currentContraction.getStartTimestamp();
        currentContraction.setDurationSeconds((int) (elapsedTime / 1000));
        // Saving comes before the recommendation so that the new contraction is part of the
        // last-hour averages.
        ContractionDBHelper.saveContraction(currentContraction);
        calculateRecomendation();
    }

    /**
     * The waters-broken status is read first and short-circuits the history. A dangerous flag
     * gives the urgent message and a normal one gives the plain hospital message. With no flag
     * set, the advice comes from the contractions that started within the last hour.
     */
    public void calculateRecomendation() {
        if (ContractionsCounterUtils.getWatersBrokenStatus(getView().getViewContext())) {
            if (ContractionsCounterUtils.isWatersBrokenDangerous(getView().getViewContext())) {
                if (getView() != null) {
                    getView().showGoToHospitalFastMessage();
                }
            } else {
                if (getView() != null) {
                    getView().showGoToHospitalMessage();
                }
            }
        } else {
            ArrayList<Contraction> contractions = ContractionDBHelper.getContractions();
            if (contractions != null && contractions.size() > 0) {

                // 3,600,000 ms is one hour, and a contraction starting exactly at the cutoff still
                // counts.
                long lastHour = System.currentTimeMillis() - 3600000;
                ArrayList<Contraction> lastHourContractions = new ArrayList<>();
                int lastHourTotalDuration = 0;
                int lastHourTotalInterval = 0;
                for (Contraction contraction : contractions) {
                    if (contraction.getStartTimestamp() >= lastHour) {
                        lastHourTotalDuration += contraction.getDurationSeconds();
                        // Intervals are split into minutes and seconds below in the same way as
                        // durations.
                        lastHourTotalInterval += contraction.getInterval();
                        lastHourContractions.add(contraction);
                    }
                }

                // Stored contractions all older than an hour still give relax-at-home advice.
                if (lastHourContractions.size() > 0) {

                    // Integer averages truncate. For example, durations of 50 and 75 s give 62 s,
                    // which is 1 min 2 s and meets the one-minute threshold. Intervals of 200 and
                    // 280 s average 240 s, which is 4 min and falls under five.
                    int lastHourAverageDurationSeconds = (lastHourTotalDuration / lastHourContractions.size());
                    int lastHourAverageDurationMinutes = (lastHourAverageDurationSeconds / 60);
                    lastHourAverageDurationSeconds = (lastHourAverageDurationSeconds % 60);

                    int lastHourAverageIntervalSeconds = (lastHourTotalInterval / lastHourContractions.size());
                    int lastHourAverageIntervalMinutes = (lastHourAverageIntervalSeconds / 60);
                    lastHourAverageIntervalSeconds = (lastHourAverageIntervalSeconds % 60);

                    // Less than 5 minutes apart (a first contraction has no interval yet), lasting a minute or more
                    if (lastHourTotalInterval > 0 && lastHourAverageIntervalMinutes < 5 && lastHourAverageDurationMinutes >= 1) {
                        if (getView() != null) {
                            getView().showGoToHospitalMessage();
                        }
                    } else {
                        if (getView() != null) {
                            getView().showRelaxAtHomeMessage();
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().showRelaxAtHomeMessage();
                    }
                }
            } else {
                // When nothing is stored at all, the advice is hidden instead of showing
                // relax-at-home.
                if (getView() != null) {
                    getView().hideRecomendations();
                }
            }
        }
    }

    /**
     * Both flags are stored before recalculating, so the recalculation takes the waters-broken
     * branch and shows the plain hospital message.
     */
    public void normalWatersBroken() {
        ContractionsCounterUtils.saveWatersBroken(getView().getViewContext(), true, false);
        calculateRecomendation();
    }

    /**
     * The urgent message is shown directly without recalculating. The stored flags still make
     * later recalculations choose the same message.
     */
    public void dangerousWatersBroken() {
        ContractionsCounterUtils.saveWatersBroken(getView().getViewContext(), true, true);
        if (getView() != null) {
            getView().showGoToHospitalFastMessage();
        }
    }
}
