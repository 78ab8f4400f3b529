/*
 * Maps the RDF class mano:VisualModifier onto a wrapper that sits under Thing. Its constructors
 * send this class's URI upward, so instances are typed as VisualModifier.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * RDF class mano:VisualModifier, written by hand in the form that RDFReactor generates.
 */
public class VisualModifier extends Thing {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mano#VisualModifier", false);

	public VisualModifier(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	/**
	 * Creates a new instance under a fresh random URI from the model.
	 */
	public VisualModifier(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}
}
