/*
 * Types a region as mieo:ImageRegionPolygon and adds a property that holds the polygon as a
 * string, next to the inherited corner and coordinate links. The string is added and removed as a
 * whole value, so changing a polygon means removing the old string and adding the new one.
 * Otherwise both stay in the model.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:ImageRegionPolygon, written by hand in the form that RDFReactor generates.
 */
public class ImageRegionPolygon extends ImageRegion {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#ImageRegionPolygon", false);

	/**
	 * Its objects are plain string literals; this wrapper does not parse them.
	 */
	public static final URI POLYGONASSTRINGSERIALIZATION = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasPolygonAsStringSerialization", false);

	public ImageRegionPolygon(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public ImageRegionPolygon(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Appends one more string without touching the ones already stored.
	 */
	public void addPolygonAsStringSerialization(String value) {
		Base.add(this.model, this.getResource(), POLYGONASSTRINGSERIALIZATION, value);
	}

	/**
	 * Returns every stored string in an iterator that must be closed.
	 */
	public ClosableIterator<String> getAllPolygonAsStringSerialization() {
		return Base.getAll(this.model, this.getResource(), POLYGONASSTRINGSERIALIZATION, String.class);
	}

	/**
	 * Deletes only the statement whose string equals the given value.
	 */
	public void removePolygonAsStringSerialization(String value) {
		Base.remove(this.model, this.getResource(), POLYGONASSTRINGSERIALIZATION, value);
	}

	public static ImageRegionPolygon getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, ImageRegionPolygon.class);
	}
}
