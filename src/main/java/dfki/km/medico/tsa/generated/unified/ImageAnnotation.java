/*
 * Wraps resources of class mano:ImageAnnotation and reads and writes their statements in the
 * instance's model through Base. The concept links (anatomical, disease and modifier) take typed
 * wrappers when added and plain nodes when removed. Free text, provenance and confidence only have
 * add, plus removeAll for some of them, which clears every value of that property. Replacing one
 * of these values therefore takes a removeAll followed by an add.
 */
package dfki.km.medico.tsa.generated.unified;

import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

/**
 * RDF class mano:ImageAnnotation, written by hand in the form that RDFReactor generates.
 */
public class ImageAnnotation extends org.ontoware.rdfreactor.schema.rdfs.Resource {

	public static final URI RDFS_CLASS = new URIImpl("http://www.ontologies.example/medico/unified/mano#ImageAnnotation", false);

	/**
	 * The objects of this property are read back as AnatomicalEntity wrappers.
	 */
	public static final URI ANATOMICALANNOTATION = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasAnatomicalAnnotation", false);

	public static final URI DISEASEANNOTATION = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasDiseaseAnnotation", false);

	public static final URI MODIFIER = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasModifier", false);

	public static final URI FREETEXTCOMMENT = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasFreetextComment", false);

	public static final URI FREETEXTVALUE = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasFreetextValue", false);

	public static final URI PROVENANCEUSERNAME = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasProvenanceUserName", false);

	public static final URI PROVENANCEDATETIME = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasProvenanceDateTime", false);

	public static final URI CONFIDENCE = new URIImpl("http://www.ontologies.example/medico/unified/mano#hasConfidence", false);

	public ImageAnnotation(Model model, Resource instanceIdentifier, boolean write) {
		super(model, RDFS_CLASS, instanceIdentifier, write);
	}

	public ImageAnnotation(Model model, boolean write) {
		super(model, RDFS_CLASS, model.newRandomUniqueURI(), write);
	}

	/**
	 * Converts each object to AnatomicalEntity; close the iterator after use.
	 */
	public ClosableIterator<AnatomicalEntity> getAllAnatomicalAnnotation() {
		return Base.getAll(this.model, this.getResource(), ANATOMICALANNOTATION, AnatomicalEntity.class);
	}

	public void addAnatomicalAnnotation(AnatomicalEntity value) {
		Base.add(this.model, this.getResource(), ANATOMICALANNOTATION, value);
	}

	/**
	 * Takes a Node, so a value can be removed by its resource alone. Only the statement that
	 * matches this annotation, this property and this value is deleted.
	 */
	public void removeAnatomicalAnnotation(Node value) {
		Base.remove(this.model, this.getResource(), ANATOMICALANNOTATION, value);
	}

	public ClosableIterator<Disease> getAllDiseaseAnnotation() {
		return Base.getAll(this.model, this.getResource(), DISEASEANNOTATION, Disease.class);
	}

	public void addDiseaseAnnotation(Disease value) {
		Base.add(this.model, this.getResource(), DISEASEANNOTATION, value);
	}

	/**
	 * Deletes only the link from this annotation to the given disease node.
	 */
	public void removeDiseaseAnnotation(Node value) {
		Base.remove(this.model, this.getResource(), DISEASEANNOTATION, value);
	}

	public ClosableIterator<VisualModifier> getAllModifier() {
		return Base.getAll(this.model, this.getResource(), MODIFIER, VisualModifier.class);
	}

	public void addModifier(VisualModifier value) {
		Base.add(this.model, this.getResource(), MODIFIER, value);
	}

	public void removeModifier(Node value) {
		Base.remove(this.model, this.getResource(), MODIFIER, value);
	}

	/**
	 * A Node lets the value be a literal or a resource, and each call adds one more value.
	 */
	public void addFreetextComment(Node value) {
		Base.add(this.model, this.getResource(), FREETEXTCOMMENT, value);
	}

	public void addFreetextValue(Node value) {
		Base.add(this.model, this.getResource(), FREETEXTVALUE, value);
	}

	public void addProvenanceUserName(Node value) {
		Base.add(this.model, this.getResource(), PROVENANCEUSERNAME, value);
	}

	/**
	 * Stores the node as given; no date format is checked here.
	 */
	public void addProvenanceDateTime(Node value) {
		Base.add(this.model, this.getResource(), PROVENANCEDATETIME, value);
	}

	/**
	 * The Float is converted by RDFReactor into a literal on the confidence property.
	 */
	public void addConfidence(Float value) {
		Base.add(this.model, this.getResource(), CONFIDENCE, value);
	}

	/**
	 * Clears every free-text comment of this annotation at once.
	 */
	public void removeAllFreetextComment() {
		Base.removeAll(this.model, this.getResource(), FREETEXTCOMMENT);
	}

	public void removeAllFreetextValue() {
		Base.removeAll(this.model, this.getResource(), FREETEXTVALUE);
	}

	/**
	 * Without this clear, adds accumulate: adding 0.1 and then 0.2 leaves two confidence values.
	 */
	public void removeAllConfidence() {
		Base.removeAll(this.model, this.getResource(), CONFIDENCE);
	}
}
