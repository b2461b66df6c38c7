/*
 * Copies the shared fields one by one between Contraction and ContractionDB. The isAd flag has no
 * stored counterpart, so contractions built from rows always have it false.
 */
package melravio.contadorcontracciones.ddbb.mappers;

import melravio.contadorcontracciones.ddbb.models.ContractionDB;
import melravio.contadorcontracciones.models.Contraction;

import java.util.ArrayList;
import java.util.List;

public class ContractionMapper {

    public static Contraction getContraction(ContractionDB contractionDB) {
        Contraction contraction = new Contraction();
        contraction.setId(contractionDB.getId());
        contraction.setDurationSeconds(contractionDB.getDurationSeconds());
        contraction.setStartTimestamp(contractionDB.getStartTimestamp());
        contraction.setInterval(contractionDB.getInterval());
        return contraction;
    }

    public static ContractionDB getContractionDB(Contraction contraction) {
        ContractionDB contractionDB = new ContractionDB();
        contractionDB.setId(contraction.getId());
        contractionDB.setDurationSeconds(contraction.getDurationSeconds());
        contractionDB.setStartTimestamp(contraction.getStartTimestamp());
        contractionDB.setInterval(contraction.getInterval());
        return contractionDB;
    }

    /**
     * Keeps the input order, so the newest-first order from the query is kept in the result.
     */
    public static ArrayList<Contraction> getContractionArray(List<ContractionDB> arrayDB) {
        ArrayList<Contraction> contractionArrayList = new ArrayList<>();
        for (ContractionDB contractionDB : arrayDB) {
            contractionArrayList.add(getContraction(contractionDB));
        }
        return contractionArrayList;
    }
}
