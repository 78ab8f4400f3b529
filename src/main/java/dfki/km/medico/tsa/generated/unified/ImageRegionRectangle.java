/*
 * Types a region as mieo:ImageRegionRectangle; its extent comes from the upper-left and
 * lower-right links inherited from ImageRegion. getInstance wraps a resource that already exists.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:ImageRegionRectangle, written by hand in the form that RDFReactor generates.
 */
public class ImageRegionRectangle extends ImageRegion {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#ImageRegionRectangle", false);

	/**
	 * Hands the rectangle class URI to the protected ImageRegion constructor.
	 */
	public ImageRegionRectangle(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public ImageRegionRectangle(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Wraps a stored resource as a rectangle through Base.
	 */
	public static ImageRegionRectangle getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, ImageRegionRectangle.class);
	}
}
