/*
 * Builds the summary screen from every stored contraction: total count, overall average duration,
 * the first list element's start and duration, and last-hour count, average duration and average
 * interval. Averages are whole seconds formatted as two-digit "mm:ss". Alongside the summary, the
 * presenter picks advice: the waters-broken flags win, and otherwise the last-hour averages decide
 * between hospital and relax-at-home. Clearing data resets those flags and deletes all stored
 * contractions.
 */
package melravio.contadorcontracciones.ui.presenters;

import melravio.contadorcontracciones.R;
import melravio.contadorcontracciones.ddbb.ContractionDBHelper;
import melravio.contadorcontracciones.models.Contraction;
import melravio.contadorcontracciones.models.ContractionsSummary;
import melravio.contadorcontracciones.ui.views.SummaryView;
import melravio.contadorcontracciones.utils.ContractionsCounterUtils;

import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class SummaryPresenter extends BasePresenter<SummaryView> {

    @Override
    public void onViewAttached() {
        if (getView() != null) {
            getView().initUi();
        }
    }

    /**
     * The advice message is shown before showSummary, so the view receives both on every non-empty
     * path. With no stored contractions, only the waters-broken advice or the empty summary is
     * shown.
     */
    public void getContractionsSummary() {

        ArrayList<Contraction> contractions = ContractionDBHelper.getContractions();

        if (contractions != null && contractions.size() > 0) {

            ContractionsSummary summary = new ContractionsSummary();
            summary.setTotalContractions(contractions.size());

            int totalDuration = 0;
            for (Contraction contraction : contractions) {
                totalDuration += contraction.getDurationSeconds();
            }
            // For example, 250 s over 3 contractions averages 83 s, which becomes 1 min 23 s and
            // is formatted as "01:23".
            int averageDurationSeconds = (totalDuration / contractions.size());
            int averageDurationMinutes = (averageDurationSeconds / 60);
            averageDurationSeconds = (averageDurationSeconds % 60);

            String formattedDuration = String.format("%02d", averageDurationMinutes) + ":" + String.format("%02d", averageDurationSeconds);
            summary.setAverageDuration(formattedDuration);


            // The first element is treated as the latest contraction, so this relies on the helper
            // returning the newest one first.
            Contraction lastContraction = contractions.get(0);
            summary.setLastContractionStartTime(lastContraction.getStartTimestamp());
            summary.setLastDuration(lastContraction.getDurationSeconds());

            // The last-hour window matches the counter screen: one hour is 3,600,000 ms and the
            // cutoff is inclusive.
            long lastHour = System.currentTimeMillis() - 3600000;
            ArrayList<Contraction> lastHourContractions = new ArrayList<>();
            int lastHourTotalDuration = 0;
            int lastHourTotalInterval = 0;
            for (Contraction contraction : contractions) {
                if (contraction.getStartTimestamp() >= lastHour) {
                    lastHourTotalDuration += contraction.getDurationSeconds();
                    lastHourTotalInterval += contraction.getInterval();
                    lastHourContractions.add(contraction);
                }
            }

            // The count is set even when it is zero. The last-hour averages are set only when at
            // least one contraction falls inside the window.
            summary.setLastHourContractionsTotal(lastHourContractions.size());
            if (lastHourContractions.size() > 0) {
                // The same truncating split is used here. An average of 125 s gives "02:05".
                int lastHourAverageDuration = (lastHourTotalDuration / lastHourContractions.size());
                int lastHourAverageDurationMinutes = (lastHourAverageDuration / 60);
                lastHourAverageDuration = (lastHourAverageDuration % 60);

                String formattedLastHourAverageDuration = String.format("%02d", lastHourAverageDurationMinutes) + ":" + String.format("%02d", lastHourAverageDuration);
                summary.setLastHourContractionAverageDuration(formattedLastHourAverageDuration);

                int lastHourAverageInterval = (lastHourTotalInterval / lastHourContractions.size());
                int lastHourAverageIntervalMinutes = (lastHourAverageInterval / 60);
                lastHourAverageInterval = (lastHourAverageInterval % 60);

                // The interval average is stored but does not count as an interval for advice
                // unless the total is above zero.
                summary.setLastHourAverageInterval(String.format("%02d", lastHourAverageIntervalMinutes) + ":" + String.format("%02d", lastHourAverageInterval));


                // The waters-broken flags override the last-hour averages and pick the urgent or
                // plain hospital message.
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
                }

            } else {
                // No contraction started within the hour, so without a waters-broken flag the
                // result is relax-at-home advice.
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
                    if (getView() != null) {
                        getView().showRelaxAtHomeMessage();
                    }
                }
            }

            if (getView() != null) {
                getView().showSummary(summary);
            }
        } else {

            // With no stored contractions, a waters-broken flag still produces hospital advice in
            // place of the empty summary.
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
                if (getView() != null) {
                    getView().showEmptySummary();
                }
            }
        }
    }

    /**
     * The flags are reset to not broken before the rows are deleted, so they are cleared even when
     * the delete reports failure. A true result shows the confirmation and closes the screen. A
     * false result shows the not-deleted error.
     */
    public void deleteAllData() {
        if (getView() != null) {
            ContractionsCounterUtils.saveWatersBroken(getView().getViewContext(), false, false);
            boolean deleted = ContractionDBHelper.deleteAll();
            if (deleted) {
                if (getView() != null) {
                    getView().showDeletedMessageAndClose();
                }
            } else {
                if (getView() != null) {
                    getView().showError(R.string.data_not_deleted);
                }
            }
        }
    }
}
