/*
 * Maps the RDF class mmo:Disease onto a wrapper that sits under Thing. Its constructors hand this
 * class's URI upward, so instances are typed as Disease.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * RDF class mmo:Disease, written by hand in the form that RDFReactor generates.
 */
public class Disease extends Thing {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mmo#Disease", false);

	public Disease(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	/**
	 * Creates a new instance under a random unique URI taken from the model.
	 */
	public Disease(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}
}
