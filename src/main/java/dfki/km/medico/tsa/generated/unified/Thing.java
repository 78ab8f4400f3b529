/*
 * Wraps resources of class mmo:Thing, the shared base of the anatomical, disease and modifier
 * wrappers. The protected constructor lets those subclasses store their own class URI as the type,
 * while the public constructors type an instance as a plain Thing.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * RDF class mmo:Thing, written by hand in the form that RDFReactor generates.
 */
public class Thing extends org.ontoware.rdfreactor.schema.rdfs.Resource {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mmo#Thing", false);

	/**
	 * Subclasses pass their RDFS_CLASS here.
	 */
	protected Thing(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
		super(model, classURI, instanceIdentifier, write);
	}

	public Thing(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	/**
	 * Creates a new Thing under a random unique URI taken from the model.
	 */
	public Thing(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}
}
