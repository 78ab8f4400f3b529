/*
 * Wraps resources of class mieo:InformationElement, the common base of images and image regions.
 * It links an element to its component elements and to its ImageAnnotation resources. Each link is
 * one statement in the instance's model: adding appends, removing deletes only the matching
 * statement, and getAllAnnotation converts each linked resource into an ImageAnnotation wrapper.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mieo:InformationElement, written by hand in the form that RDFReactor generates.
 */
public class InformationElement extends org.ontoware.rdfreactor.schema.rdfs.Resource {

	/**
	 * The mieo class is used here, while the annotation property below uses the mano namespace.
	 */
	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mieo#InformationElement", false);

	public static final URI COMPONENT = new URIImpl("http://www.ontologies.example/medico/unified/mieo#hasComponent", false);

	public static final URI ANNOTATION = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasAnnotation", false);

	/**
	 * Lets Image, ImageRegion and their subclasses store their own class as the type.
	 */
	protected InformationElement(Model model, URI classURI, Resource instanceIdentifier, boolean write) {
		super(model, classURI, instanceIdentifier, write);
	}

	public InformationElement(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public InformationElement(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Takes any InformationElement, so an image can list regions as its components.
	 */
	public void addComponent(InformationElement value) {
		Base.add(this.model, this.getResource(), COMPONENT, value);
	}

	public void removeComponent(InformationElement value) {
		Base.remove(this.model, this.getResource(), COMPONENT, value);
	}

	/**
	 * The iterator yields one wrapper per annotation link and must be closed after use.
	 */
	public ClosableIterator<ImageAnnotation> getAllAnnotation() {
		return Base.getAll(this.model, this.getResource(), ANNOTATION, ImageAnnotation.class);
	}

	/**
	 * Appends the link; the annotation's own statements are written through its own wrapper.
	 */
	public void addAnnotation(ImageAnnotation value) {
		Base.add(this.model, this.getResource(), ANNOTATION, value);
	}

	/**
	 * Removes only the link; the annotation resource and its statements stay in the model.
	 */
	public void removeAnnotation(ImageAnnotation value) {
		Base.remove(this.model, this.getResource(), ANNOTATION, value);
	}
}
