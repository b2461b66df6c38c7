/*
 * Saves, lists and deletes contractions in the default Realm, converting between the app model
 * Contraction and the stored ContractionDB through ContractionMapper. Each method opens its own
 * Realm instance and closes it before returning, so reads are detached with copyFromRealm before
 * closing. Saving a new contraction gives it the next free id and an interval measured from the
 * most recent stored start time.
 */
package melravio.contadorcontracciones.ddbb;

import melravio.contadorcontracciones.ddbb.mappers.ContractionMapper;
import melravio.contadorcontracciones.ddbb.models.ContractionDB;
import melravio.contadorcontracciones.models.Contraction;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ContractionDBHelper {

    public static void saveContraction(Contraction contraction) {
        ContractionDB contractionDB = ContractionMapper.getContractionDB(contraction);

        Realm realm = Realm.getDefaultInstance();
        // Only unsaved contractions (id NO_ID) get a new id and interval; a contraction with an id
        // overwrites its row and keeps the interval the mapper copied from it.
        if (contraction.getId() == Contraction.NO_ID) {
            Number currentMaxId = realm.where(ContractionDB.class).max(ContractionDB.ID);
            // The next id is the highest stored id plus one, or 1 when the table is empty; for
            // example, stored ids 1 to 5 give 6.
            contractionDB.setId(currentMaxId != null ? (currentMaxId.intValue() + 1) : 1);

            RealmResults<ContractionDB> last = realm.where(ContractionDB.class)
                    .findAll()
                    .sort(ContractionDB.START_TIMESTAMP, Sort.DESCENDING);
            if (last != null && last.size() > 0) {
                ContractionDB lastContraction = last.first();
                // The gap is taken from the latest stored start, not the previous one by time, and
                // divided by 1000 into seconds; for example, 125000 minus 65000 gives 60.
                int interval = (int) ((contraction.getStartTimestamp() - lastContraction.getStartTimestamp()) / 1000);
                contractionDB.setInterval(interval);
            } else {
                // The first contraction ever saved has nothing to measure from, so its interval is
                // 0.
                contractionDB.setInterval(0);
            }
        }

        realm.beginTransaction();
        // Because id is the primary key, an existing row with the same id is replaced rather than
        // duplicated.
        realm.copyToRealmOrUpdate(contractionDB);
        realm.commitTransaction();

        realm.close();
    }

    public static ArrayList<Contraction> getContractions() {
        Realm realm = Realm.getDefaultInstance();
        // The detached copies stay usable after the Realm is closed below, ordered newest start
        // first.
        List<ContractionDB> listaDB = realm.copyFromRealm(realm.where(ContractionDB.class)
                .findAll()
                .sort(ContractionDB.START_TIMESTAMP, Sort.DESCENDING));
        realm.close();
        return ContractionMapper.getContractionArray(listaDB);
    }

    /**
     * Returns false when the transaction throws; an id with no stored row still commits and
     * returns true.
     */
    public static boolean deleteContraction(Contraction contraction) {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            ContractionDB contractionDB = realm.where(ContractionDB.class).equalTo(ContractionDB.ID, contraction.getId()).findFirst();
            if (contractionDB != null) {
                contractionDB.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return true;
    }

    public static boolean deleteAll() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.beginTransaction();
            // Realm.deleteAll empties every stored class in this Realm, not only contractions.
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return true;
    }
}
