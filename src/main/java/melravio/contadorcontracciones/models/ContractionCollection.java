/*
 * Wraps a list of contractions in the collection type used by the Renderers adapter library.
 */
package melravio.contadorcontracciones.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class ContractionCollection extends ListAdapteeCollection<Contraction> {

    public ContractionCollection(List<Contraction> contractions) {
        super(contractions);
    }
}
