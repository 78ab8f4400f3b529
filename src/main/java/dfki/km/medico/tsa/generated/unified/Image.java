/*
 * Wraps resources of class mieo:Image, a kind of InformationElement, and links each one to its
 * image URL as a URI value. The static helpers check whether a model types a resource as an Image,
 * and wrap an existing resource without creating a new one.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:Image, written by hand in the form that RDFReactor generates.
 */
public class Image extends InformationElement {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#Image", false);

	public static final URI IMAGEURL = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasImageURL", false);

	public Image(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public Image(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Appends the URL, so repeated calls leave several URL statements.
	 */
	public void addImageURL(URI value) {
		Base.add(this.model, this.getResource(), IMAGEURL, value);
	}

	/**
	 * Checks whether the model holds the statement that this resource has rdf:type mieo:Image.
	 */
	public static boolean hasInstance(Model model, Resource instanceResource) {
		return Base.hasInstance(model, RDFS_CLASS, instanceResource);
	}

	/**
	 * Builds an Image wrapper for a resource that already exists, through RDFReactor's Base.
	 */
	public static Image getInstance(Model model, Resource instanceResource) {
		return Base.getInstance(model, instanceResource, Image.class);
	}
}
