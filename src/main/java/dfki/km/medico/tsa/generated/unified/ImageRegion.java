/*
 * Wraps resources of class mieo:ImageRegion, a kind of InformationElement, and links a region to
 * its two corners and to a coordinate, each stored as its own resource. The setters go through
 * Base.set, which first removes any earlier value of the property, unlike the add calls in the
 * other wrappers. The getAll readers still return iterators that must be closed. The subclasses
 * for ellipses, points, polygons, rectangles and 3D segments reuse these links through the
 * protected constructor.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:ImageRegion, written by hand in the form that RDFReactor generates.
 */
public class ImageRegion extends InformationElement {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#ImageRegion", false);

	/**
	 * Its objects are Point2D resources; the lower-right property works the same way.
	 */
	public static final URI UPPERLEFTCOORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasUpperLeftCoordinate", false);

	public static final URI LOWERRIGHTCOORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasLowerRightCoordinate", false);

	public static final URI COORDINATE = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasCoordinate", false);

	/**
	 * Lets a subclass store its own class URI as the region's type.
	 */
	protected ImageRegion(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
		super(model, classURI, instanceIdentifier, write);
	}

	public ImageRegion(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public ImageRegion(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * This replaces the link rather than adding one. Setting a second Point2D drops the link to
	 * the first, but the old point's own x and y statements stay in the model.
	 */
	public void setUpperLeftCoordinate(Point2D value) {
		Base.set(this.model, this.getResource(), UPPERLEFTCOORDINATE, value);
	}

	/**
	 * Converts each object of the upper-left property to a Point2D wrapper.
	 */
	public ClosableIterator<Point2D> getAllUpperLeftCoordinate() {
		return Base.getAll(this.model, this.getResource(), UPPERLEFTCOORDINATE, Point2D.class);
	}

	/**
	 * Removes the link only when it points to exactly this value.
	 */
	public void removeUpperLeftCoordinate(Point2D value) {
		Base.remove(this.model, this.getResource(), UPPERLEFTCOORDINATE, value);
	}

	public void setLowerRightCoordinate(Point2D value) {
		Base.set(this.model, this.getResource(), LOWERRIGHTCOORDINATE, value);
	}

	public ClosableIterator<Point2D> getAllLowerRightCoordinate() {
		return Base.getAll(this.model, this.getResource(), LOWERRIGHTCOORDINATE, Point2D.class);
	}

	public void removeLowerRightCoordinate(Point2D value) {
		Base.remove(this.model, this.getResource(), LOWERRIGHTCOORDINATE, value);
	}

	/**
	 * Any Coordinate fits here, including a Point2D or a Point3D.
	 */
	public void setCoordinate(Coordinate value) {
		Base.set(this.model, this.getResource(), COORDINATE, value);
	}

	/**
	 * Objects come back as plain Coordinate wrappers, so only the x and y readers are available on
	 * them.
	 */
	public ClosableIterator<Coordinate> getAllCoordinate() {
		return Base.getAll(this.model, this.getResource(), COORDINATE, Coordinate.class);
	}

	public void removeCoordinate(Coordinate value) {
		Base.remove(this.model, this.getResource(), COORDINATE, value);
	}
}
