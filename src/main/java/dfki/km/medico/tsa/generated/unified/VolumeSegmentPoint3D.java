/*
 * Types a region as mieo:VolumeSegmentPoint3D while reusing ImageRegion's corner and coordinate
 * links. getInstance wraps a segment resource that already exists instead of creating one.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:VolumeSegmentPoint3D, written by hand in the form that RDFReactor generates.
 */
public class VolumeSegmentPoint3D extends ImageRegion {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#VolumeSegmentPoint3D", false);

	/**
	 * Passes the segment class URI to the protected ImageRegion constructor.
	 */
	public VolumeSegmentPoint3D(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public VolumeSegmentPoint3D(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Builds the wrapper for an existing resource through RDFReactor's Base.
	 */
	public static VolumeSegmentPoint3D getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, VolumeSegmentPoint3D.class);
	}
}
