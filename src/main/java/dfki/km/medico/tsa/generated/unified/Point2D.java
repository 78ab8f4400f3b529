/*
 * Types a coordinate as mieo:Point2D and reuses the x and y properties of Coordinate. getInstance
 * wraps a point resource that already exists.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:Point2D, written by hand in the form that RDFReactor generates.
 */
public class Point2D extends Coordinate {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#Point2D", false);

	/**
	 * Goes through Coordinate's protected constructor so the stored type is Point2D.
	 */
	public Point2D(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	/**
	 * Creates a new point under a random unique URI.
	 */
	public Point2D(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Wraps a stored resource as a Point2D through Base.
	 */
	public static Point2D getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, Point2D.class);
	}
}
