/*
 * Wraps RDF resources of class mieo:Coordinate and stores their x and y values as Float literals,
 * using RDFReactor's Base helpers on the instance's model. The protected constructor lets Point2D
 * and Point3D type their instances with their own class URI. The add calls append a value, so one
 * coordinate can hold several x values. The getAll calls return every value in an iterator that
 * the caller must close.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:Coordinate, written by hand in the form that RDFReactor generates.
 */
public class Coordinate extends org.ontoware.rdfreactor.schema.rdfs.Resource {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#Coordinate", false);

	public static final URI XCOORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasXcoordinate", false);

	public static final URI YCOORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasYcoordinate", false);

	/**
	 * Subclasses call this one so that the stored type is their own class, not Coordinate.
	 */
	protected Coordinate(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
		super(model, classURI, instanceIdentifier, write);
	}

	public Coordinate(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public Coordinate(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Earlier values are not removed, so two calls leave two x statements on the same resource.
	 */
	public void addXcoordinate(Float value) {
		Base.add(this.model, this.getResource(), XCOORDINATE, value);
	}

	/**
	 * Each object of the x property is converted to Float.
	 */
	public ClosableIterator<Float> getAllXcoordinate() {
		return Base.getAll(this.model, this.getResource(), XCOORDINATE, Float.class);
	}

	public void addYcoordinate(Float value) {
		Base.add(this.model, this.getResource(), YCOORDINATE, value);
	}

	public ClosableIterator<Float> getAllYcoordinate() {
		return Base.getAll(this.model, this.getResource(), YCOORDINATE, Float.class);
	}

	/**
	 * This is static, so it clears the statements of any resource in the given model, not only the
	 * resource of one wrapper.
	 */
	public static void deleteAllProperties(Model model, Resource instanceResource) {
		Base.deleteAllProperties(model, instanceResource);
	}
}
