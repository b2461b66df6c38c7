/*
 * Wraps a list of tips in the collection type used by the Renderers adapter library.
 */
package melravio.contadorcontracciones.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class TipCollection extends ListAdapteeCollection<Tip> {

    public TipCollection(List<Tip> list) {
        super(list);
    }
}
