package dfki.km.medico.annotation;

import dfki.km.medico.common.tsa.TripleStoreConnection;
import dfki.km.medico.common.tsa.TripleStoreConnectionManager;
import dfki.km.medico.common.uriresolver.UriResolver;
import dfki.km.medico.tsa.generated.unified.AnatomicalEntity;
import dfki.km.medico.tsa.generated.unified.Disease;
import dfki.km.medico.tsa.generated.unified.ImageAnnotation;
import dfki.km.medico.tsa.generated.unified.ImageRegion;
import dfki.km.medico.tsa.generated.unified.InformationElement;
import dfki.km.medico.tsa.generated.unified.VisualModifier;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.ontoware.rdf2go.model.QueryResultTable;
import org.ontoware.rdf2go.model.QueryRow;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.XSD;

/**	
 * An interface between TSA and MedFICE views for annotations of specified InformationElement and specified property.
 * Annotations are retrieved from a tsa through getList() and getVectors().
 * When annotations are added to a tsa, add() is applied.
 *
 */
public class AnnotationsList {
	private List<String> annotations;
	private URI property;
	private InformationElement region;
	private boolean useInstances;
	private static final Logger logger = Logger.getLogger(AnnotationsList.class.getSimpleName());
	/**
	 * Default connection looked up by name when the object is built; setTripleStoreConnection
	 * replaces it for all later queries and writes.
	 */
	private TripleStoreConnection imageAnnotationsTsc = TripleStoreConnectionManager.getInstance().getConnectionByName("ImageAnnotations");
	
	/**
	 * Keeps a reference to the property of interest and the region to retrieve 
	 * @param region InformationElement whose annotations to retrieve.
	 * @param property URI of the property to find the annotations for. 
	 */
	public AnnotationsList(InformationElement region, URI property) { 
		this.property = property;
		this.region = region;
	}
	
	/**
	 * Like the two-argument constructor; if useInstances is true, the annotation
	 * resources themselves are listed instead of their rdf:type.
	 */
	public AnnotationsList(InformationElement region, URI property, boolean useInstances) { 
		this.property = property;
		this.region = region;
		this.useInstances = useInstances;
	}
	
	public void setTripleStoreConnection(TripleStoreConnection tsc){
		this.imageAnnotationsTsc = tsc;
	}
	
	/**
	 * Helper method, needs to be called at the beginning of every method retrieving annotations.
	 */
	private void retrieveAnnotations() {
		// Each call builds a new list, so a list returned earlier is not updated. A property
		// outside both groups below yields an empty list.
		annotations= new LinkedList<String>();
		String query;
		if (property.equals(ImageAnnotation.ANATOMICALANNOTATION) || property.equals(ImageAnnotation.MODIFIER) || property.equals(ImageAnnotation.DISEASEANNOTATION)) {
			if(!useInstances){
				// Lists the rdf:type of each annotation resource. A resource with several types
				// gives one row per type.
				query = "SELECT ?anatomannotlabel WHERE {\n" + 
				region.toSPARQL()+ " <"+ImageRegion.ANNOTATION+"> ?imageannotation .\n"+
				"?imageannotation "+ property.toSPARQL()+" ?anatomannot .\n"+
				"?anatomannot <http://www.w3.org/1999/02/22-rdf-syntax-ns#type> ?anatomannotlabel. "+
				"OPTIONAL { ?anatomyAnnotationInstance <http://www.ontologies.example/medico/unified/mmo#hasExternalResourceWikipedia> ?wikipediaUrl . }\n"+
				"      }";
			} else {
				// With useInstances the annotation resource itself is bound to ?anatomannotlabel,
				// so its own label is listed.
				query = "SELECT ?anatomannotlabel WHERE {\n" + 
				region.toSPARQL()+ " <"+ImageRegion.ANNOTATION+"> ?imageannotation .\n"+
				"?imageannotation "+ property.toSPARQL()+" ?anatomannotlabel .\n"+
				"OPTIONAL { ?anatomyAnnotationInstance <http://www.ontologies.example/medico/unified/mmo#hasExternalResourceWikipedia> ?wikipediaUrl . }\n"+
				"      }";
			}
			QueryResultTable currentQueryResult = imageAnnotationsTsc.getModel().sparqlSelect(query);
			for(QueryRow row : currentQueryResult){
				//list needs to contain labels, not URIs
				annotations.add(UriResolver.getInstance().getLabelForUri(row.getValue("anatomannotlabel").toString()));
			}
			currentQueryResult.iterator().close();
		} else if (property.equals(ImageAnnotation.FREETEXTCOMMENT)|| property.equals(ImageAnnotation.FREETEXTVALUE) || property.equals(ImageAnnotation.PROVENANCEUSERNAME)||property.equals(ImageAnnotation.PROVENANCEDATETIME)||property.equals(ImageAnnotation.CONFIDENCE)) {
			query = "SELECT ?value WHERE {\n" + 
			region.toSPARQL() + " <"+ImageRegion.ANNOTATION+"> ?imageannotation .\n"+
			"?imageannotation " + property.toSPARQL() +" ?value .\n"+
			"      }";
			QueryResultTable currentQueryResult = imageAnnotationsTsc.getModel().sparqlSelect(query);
			for(QueryRow row : currentQueryResult){
				// Each ?value is expected to be a datatype literal, and only its lexical value is
				// kept.
				annotations.add(row.getValue("value").asDatatypeLiteral().getValue());
			}
			currentQueryResult.iterator().close();
		}
    }
	
	/**
	 * Retrieves the annotations and returns them as a list.
	 * @return List of annotation strings.
	 */
	public List<String> getList() {
		// Queries the store on every call.
		retrieveAnnotations();
		return annotations;
	}
	
	/**
	 * Wraps each annotation in its own one-element list, e.g. ["a", "b"] gives [["a"], ["b"]].
	 */
	public List<List<String>> getVectors() {
		retrieveAnnotations();
		List<List<String>> vectorList = new LinkedList<List<String>>();
		for (String s: annotations) {
			List<String> newVector = new ArrayList<String>();
			newVector.add(s);
			vectorList.add(newVector);
		}
		return vectorList;
	}
	
	/**
	 * Uses property set up for this AnnotationsList to find correct add method for new object (annotation).
	 * After new annotation has been added, annotations list is updated. 
	 * @param object Annotation to be added to the region of this AnnotationsList object.
	 */
	public void add(String object){
		//link to the current region
		InformationElement mieo_ImageRegion = region;
		ImageAnnotation mano_ImageAnnotation = null;

		//get the annotations if there are any
		if(mieo_ImageRegion.getAllAnnotation().hasNext()){
			// Only the first annotation of the region is reused, and it is assumed to be an
			// ImageAnnotation. A region with none gets a new one.
			mano_ImageAnnotation = mieo_ImageRegion.getAllAnnotation().next();
		}else{ //ELSE create a new mano:ImageAnnotation
			mano_ImageAnnotation = new ImageAnnotation(imageAnnotationsTsc.getModel(), true);
			mano_ImageAnnotation.setLabel("mano:ImageAnnotation");
		}
		
		// For the concept properties, object must be a URI. The label uses the text after the
		// first '#', e.g. "ns#Liver" gives "Liver"; without a '#' the whole string is used.
		if (property==ImageAnnotation.ANATOMICALANNOTATION) {
			AnatomicalEntity mmo_AnatomicalEntity = new AnatomicalEntity(imageAnnotationsTsc.getModel(), true);
			mmo_AnatomicalEntity.setType(new URIImpl(object));
			//TODO Give label properly
			mmo_AnatomicalEntity.setLabel("anatomical annotation with concept " + object.substring(object.indexOf("#") + 1));
			mano_ImageAnnotation.addAnatomicalAnnotation(mmo_AnatomicalEntity);
		} 
		else if (property==ImageAnnotation.DISEASEANNOTATION) {
			Disease mmo_Disease = new Disease(imageAnnotationsTsc.getModel(), true);
			mmo_Disease.setType(new URIImpl(object));
			//TODO Give label properly
			mmo_Disease.setLabel("disease annotation with concept " + object.substring(object.indexOf("#") + 1));
			mano_ImageAnnotation.addDiseaseAnnotation(mmo_Disease);
		}
		else if (property==ImageAnnotation.MODIFIER) {
			VisualModifier mano_VisualModifier = new VisualModifier(imageAnnotationsTsc.getModel(), true);
			mano_VisualModifier.setType(new URIImpl(object));
			//TODO Give label properly
			mano_VisualModifier.setLabel("visual annotation with concept " + object.substring(object.indexOf("#") + 1));
			mano_ImageAnnotation.addModifier(mano_VisualModifier);
		}
		else if (property==ImageAnnotation.FREETEXTCOMMENT) {
			mano_ImageAnnotation.addFreetextComment(new DatatypeLiteralImpl(object, XSD._string));
		}
		else if (property==ImageAnnotation.FREETEXTVALUE) {
			mano_ImageAnnotation.addFreetextValue(new DatatypeLiteralImpl(object, XSD._string));
		} else if (property==ImageAnnotation.PROVENANCEUSERNAME) {
			mano_ImageAnnotation.addProvenanceUserName(new DatatypeLiteralImpl(object, XSD._string));
		}else if (property==ImageAnnotation.PROVENANCEDATETIME) {
			// The string is typed as xsd:dateTime as given, with no format check here.
			mano_ImageAnnotation.addProvenanceDateTime(new DatatypeLiteralImpl(object, XSD._dateTime));	
		}
		
		//add the mano:ImageAnnotation to the mieo:ImageRegion
		mieo_ImageRegion.addAnnotation(mano_ImageAnnotation);
		// Re-reads the store so that size() and the list reflect the addition.
		retrieveAnnotations();
	}
	
	/**
	 * Float counterpart of add; only CONFIDENCE is stored.
	 */
	public void add(Float object){
		//link to the current region
		InformationElement mieo_ImageRegion = region;
		logger.debug("adding " + property + " with value " + object);
		ImageAnnotation mano_ImageAnnotation = null;

		//get the annotations if there are any
		if(mieo_ImageRegion.getAllAnnotation().hasNext()){
			mano_ImageAnnotation = mieo_ImageRegion.getAllAnnotation().next();
		}else{ //ELSE create a new mano:ImageAnnotation
			mano_ImageAnnotation = new ImageAnnotation(imageAnnotationsTsc.getModel(), true);
			mano_ImageAnnotation.setLabel("mano:ImageAnnotation");
		}
		
		if (property==ImageAnnotation.CONFIDENCE) {
			mano_ImageAnnotation.addConfidence(object);
		} else {
			logger.warn("No method for adding data for the property " + property);
			logger.warn("Annotation has NOT been saved!");
		}
		//add the mano:ImageAnnotation to the mieo:ImageRegion
		mieo_ImageRegion.addAnnotation(mano_ImageAnnotation);
		retrieveAnnotations();
	}
	
	/**
	 * Getter method.
	 * @return URI of the property this AnnotationsList object looks for.
	 */
	public URI getProperty() {
		return property;
	}
	
	/**
	 * Getter method. 
	 * @return Returns the number of annotations retrieved from TSA.
	 */
	public int size(){
		// Before the first retrieval there is no list. size() never queries the store itself.
		if (annotations==null) {
			return 0;
		}
		return annotations.size();
	}

	/**
	 * Queries the store and joins the values with ", ", e.g. ["a", "b"] gives "a, b".
	 */
	public String toString() {
		String result = "";
		
		for (String s : getList()) {
			result += s + ", ";
		}
		
		// Strips the trailing ", ". An empty list, or a single empty value, returns "".
		if (result.length() > 2) {
			return result.substring(0, result.length()-2);
		} 
		
		return "";
	}
	
	/**
	 * Requires the region to already have an annotation. All freetext values of the matching
	 * property are replaced by this single one.
	 */
	public void replaceFreetextAnnotation(String object) {
		InformationElement mieo_ImageRegion = region;
		ImageAnnotation mano_ImageAnnotation = mieo_ImageRegion.getAllAnnotation().next();
		
		if(property.equals(ImageAnnotation.FREETEXTCOMMENT)) {
			//TODO this is a temporary solution, which drops all freetext comment annotations
			mano_ImageAnnotation.removeAllFreetextComment();
			mano_ImageAnnotation.addFreetextComment(new DatatypeLiteralImpl(object, XSD._string));
		} else if (property.equals(ImageAnnotation.FREETEXTVALUE)) {
			mano_ImageAnnotation.removeAllFreetextValue();
			mano_ImageAnnotation.addFreetextValue(new DatatypeLiteralImpl(object, XSD._string));
		} else { 
			logger.warn("Replacing annotations other than for properties MANO_HASFREETEXTCOMMENT and MANO_HASFREETEXTVALUE is not yet supported!");
		}
		
		// The cached list is not refreshed here; call getList to see the change.
		mieo_ImageRegion.addAnnotation(mano_ImageAnnotation);
	}
	
	/**
	 * Like replaceFreetextAnnotation, but for CONFIDENCE: all confidence values are replaced by
	 * this one.
	 */
	public void replaceFloatAnnotation(Float object) {
		InformationElement mieo_ImageRegion = region;
		ImageAnnotation mano_ImageAnnotation = mieo_ImageRegion.getAllAnnotation().next();
		logger.debug("this is what came from the cell editor: " + object);
		if(property.equals(ImageAnnotation.CONFIDENCE)) {
			//TODO this is a temporary solution, which drops all conf annotations
			mano_ImageAnnotation.removeAllConfidence();
			mano_ImageAnnotation.addConfidence(object);
		} else { 
			logger.warn("Property was " + property.toString());
			logger.warn("Replacing float annotations other than for properties MANO_CONFIDENCE is not yet supported!");
		}
		
		mieo_ImageRegion.addAnnotation(mano_ImageAnnotation);
	}
}
