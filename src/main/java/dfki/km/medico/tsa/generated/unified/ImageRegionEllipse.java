/*
 * Types a region as mieo:ImageRegionEllipse while it keeps the corner and coordinate links of
 * ImageRegion. The static getInstance wraps a resource that already exists instead of creating a
 * new one.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:ImageRegionEllipse, written by hand in the form that RDFReactor generates.
 */
public class ImageRegionEllipse extends ImageRegion {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#ImageRegionEllipse", false);

	/**
	 * Passes the ellipse class URI up through the protected ImageRegion constructor.
	 */
	public ImageRegionEllipse(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public ImageRegionEllipse(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Wraps an existing resource as an ellipse through RDFReactor's Base.
	 */
	public static ImageRegionEllipse getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, ImageRegionEllipse.class);
	}
}
