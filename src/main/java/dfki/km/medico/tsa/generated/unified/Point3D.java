/*
 * Types a coordinate as mieo:Point3D and adds a z property next to the inherited x and y. z can
 * only be read here, through getAllZcoordinate. getInstance wraps a stored point.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:Point3D, written by hand in the form that RDFReactor generates.
 */
public class Point3D extends Coordinate {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#Point3D", false);

	/**
	 * Its objects are read back as Float values, like x and y.
	 */
	public static final URI ZCOORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasZcoordinate", false);

	/**
	 * Passes the Point3D class URI through Coordinate's protected constructor.
	 */
	public Point3D(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public Point3D(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Returns every z value in an iterator that the caller must close.
	 */
	public ClosableIterator<Float> getAllZcoordinate() {
		return Base.getAll(this.model, this.getResource(), ZCOORDINATE, Float.class);
	}

	/**
	 * Wraps an existing resource as a Point3D through Base.
	 */
	public static Point3D getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, Point3D.class);
	}
}
