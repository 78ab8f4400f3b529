/*
 * Tests how ROIs and AnnotationsList write annotations for one selected image region and read them
 * back. Each test starts from a new TripleStoreConnection holding one stored Roi, adds concepts or
 * literal values under ImageAnnotation properties, and compares what the lists and ROIs report.
 * The helper annotations() builds a new list for every call, so the assertions show that values
 * persist in the store rather than in a list object.
 */
package dfki.km.medico.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.common.tsa.TripleStoreConnection;
import dfki.km.medico.tsa.generated.unified.ImageAnnotation;

import ij.gui.Roi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.DatatypeLiteralImpl;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.vocabulary.RDF;
import org.ontoware.rdf2go.vocabulary.RDFS;
import org.ontoware.rdf2go.vocabulary.XSD;

public class AnnotationsListTest {

	/**
	 * The image whose selections every test stores and reads.
	 */
	private static final URI		IMAGE	= new URIImpl("http://example.org/images/ct-2");

	private TripleStoreConnection	tsc;

	private ROIs					rois;

	@Before
	public void storeOneSelection() {
		// A new connection for each test keeps the statements of one test out of the next.
		tsc = new TripleStoreConnection();
		rois = new ROIs(IMAGE, tsc);
		// A rectangle at x 10 and y 20, 30 wide and 40 high, named before it is added.
		Roi roi = new Roi(10, 20, 30, 40);
		roi.setName("liver");
		// Becomes selection index 0, which every test reads.
		rois.addRoi(roi);
	}

	private AnnotationsList annotations(URI property) {
		// Index 0 selects the region stored in setup, and the test's connection is set on each new
		// list.
		AnnotationsList annotations = new AnnotationsList(rois.getMieoImageRegion(0), property);
		annotations.setTripleStoreConnection(tsc);
		return annotations;
	}

	/**
	 * Sorts in place and returns the same list, so the comparison does not depend on the order
	 * that toString produces.
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	@Test
	public void addConceptListsItsLabelOnTheSharedDefaultConnection() {
		// Built without a connection; the test expects its annotations on the shared default
		// connection.
		ROIs shared = new ROIs(new URIImpl("http://example.org/images/shared"));
		Roi roi = new Roi(1, 2, 3, 4);
		roi.setName("organ");
		shared.addRoi(roi);
		// Parallel arrays: properties[i] should produce a label that starts with labels[i].
		URI[] properties = { ImageAnnotation.ANATOMICALANNOTATION, ImageAnnotation.DISEASEANNOTATION, ImageAnnotation.MODIFIER };
		String[] labels = { "anatomical", "disease", "visual" };
		for (int i = 0; i < properties.length; i++) {
			AnnotationsList annotations = new AnnotationsList(shared.getMieoImageRegion(0), properties[i]);
			// The list shows only "Liver", the text after the '#' of the concept URI.
			annotations.add("http://example.org/concepts#Liver");
			assertEquals(Arrays.asList("Liver"), annotations.getList());
			assertEquals(Arrays.asList(Arrays.asList("Liver")), annotations.getVectors());
			// Following the property and then rdfs:label reaches the label generated for the new
			// annotation instance.
			assertEquals(labels[i] + " annotation with concept Liver", shared.getAnnotationsForPropertyRecursive(0, Arrays.asList(properties[i], RDFS.label)));

			annotations.add("http://example.org/concepts#Lung");
			assertEquals(2, annotations.size());
			// Two concepts are joined by ", " in an order the test does not fix, which is why it
			// sorts them.
			assertEquals(Arrays.asList("Liver", "Lung"), sorted(Arrays.asList(annotations.toString().split(", "))));
		}
	}

	@Test
	public void addValueListsStoredValues() {
		// Each literal property gets one string, while confidence takes a float added separately.
		URI[] properties = { ImageAnnotation.FREETEXTCOMMENT, ImageAnnotation.FREETEXTVALUE, ImageAnnotation.PROVENANCEUSERNAME, ImageAnnotation.PROVENANCEDATETIME };
		String[] values = { "enlarged", "12 cm", "radiologist", "2009-05-01T10:00:00" };
		for (int i = 0; i < properties.length; i++)
			annotations(properties[i]).add(values[i]);
		annotations(ImageAnnotation.CONFIDENCE).add(0.75f);

		for (int i = 0; i < properties.length; i++)
			assertEquals(Arrays.asList(values[i]), annotations(properties[i]).getList());
		// The float 0.75 reads back as the string "0.75".
		assertEquals(Arrays.asList("0.75"), annotations(ImageAnnotation.CONFIDENCE).getList());
	}

	@Test
	public void replaceKeepsOnlyTheNewValue() {
		// Two adds followed by a replace must leave only the new value, for both free-text
		// properties.
		for (URI property : new URI[] { ImageAnnotation.FREETEXTCOMMENT, ImageAnnotation.FREETEXTVALUE }) {
			annotations(property).add("old");
			annotations(property).add("older");
			annotations(property).replaceFreetextAnnotation("new");
			assertEquals(Arrays.asList("new"), annotations(property).getList());
		}
		annotations(ImageAnnotation.CONFIDENCE).add(0.1f);
		annotations(ImageAnnotation.CONFIDENCE).add(0.2f);
		// Both 0.1 and 0.2 are cleared, so only 0.9 is left.
		annotations(ImageAnnotation.CONFIDENCE).replaceFloatAnnotation(0.9f);
		assertEquals(Arrays.asList("0.9"), annotations(ImageAnnotation.CONFIDENCE).getList());
	}

	@Test
	public void floatForOtherPropertiesAndReplacingOtherPropertiesStoreNothing() {
		// A float under a property other than confidence stores nothing, neither there nor under
		// confidence.
		annotations(ImageAnnotation.FREETEXTVALUE).add(0.5f);
		assertTrue(annotations(ImageAnnotation.FREETEXTVALUE).getList().isEmpty());
		assertTrue(annotations(ImageAnnotation.CONFIDENCE).getList().isEmpty());

		annotations(ImageAnnotation.FREETEXTCOMMENT).add("kept");
		annotations(ImageAnnotation.CONFIDENCE).add(0.3f);
		// A free-text replace on confidence and a float replace on a comment must leave both
		// properties unchanged.
		annotations(ImageAnnotation.CONFIDENCE).replaceFreetextAnnotation("lost");
		annotations(ImageAnnotation.FREETEXTCOMMENT).replaceFloatAnnotation(0.8f);
		assertEquals(Arrays.asList("kept"), annotations(ImageAnnotation.FREETEXTCOMMENT).getList());
		assertEquals(Arrays.asList("0.3"), annotations(ImageAnnotation.CONFIDENCE).getList());
	}

	@Test
	public void roisReadAnnotationsPerSelection() {
		annotations(ImageAnnotation.ANATOMICALANNOTATION).add("http://example.org/concepts#Liver");
		annotations(ImageAnnotation.FREETEXTCOMMENT).add("enlarged");

		// For the same selection index, ROIs report the concept label and the literal text.
		assertEquals("Liver", rois.getAnnotationsForProperty(0, ImageAnnotation.ANATOMICALANNOTATION));
		assertEquals("enlarged", rois.getAnnotationsForProperty(0, ImageAnnotation.FREETEXTCOMMENT));
		// The returned instance URI must be typed in the store with the concept as its rdf:type.
		String instance = rois.getAnnotationsInstancesForProperty(0, ImageAnnotation.ANATOMICALANNOTATION, false);
		assertTrue(tsc.getModel().contains(new URIImpl(instance), RDF.type, new URIImpl("http://example.org/concepts#Liver")));
		assertEquals("anatomical annotation with concept Liver", rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.ANATOMICALANNOTATION, RDFS.label)));
		// a property outside the concept and value groups lists nothing
		assertEquals("", rois.getAnnotationsForProperty(0, RDFS.label));
	}

	@Test
	public void recursiveReadConvertsTypedLiteralsAndEndsAtMissingValues() {
		annotations(ImageAnnotation.DISEASEANNOTATION).add("http://example.org/concepts#Tumor");
		URI tumor = new URIImpl(rois.getAnnotationsInstancesForProperty(0, ImageAnnotation.DISEASEANNOTATION, false));
		URI volume = new URIImpl("http://example.org/volume");
		URI count = new URIImpl("http://example.org/count");
		URI density = new URIImpl("http://example.org/density");
		URI note = new URIImpl("http://example.org/note");
		// Typed literals of kinds int, integer, float and string are added by hand on the disease
		// instance.
		tsc.getModel().addStatement(tumor, volume, new DatatypeLiteralImpl("12", XSD._int));
		tsc.getModel().addStatement(tumor, count, new DatatypeLiteralImpl("3", XSD._integer));
		tsc.getModel().addStatement(tumor, density, new DatatypeLiteralImpl("1.5", XSD._float));
		tsc.getModel().addStatement(tumor, note, new DatatypeLiteralImpl("solid", XSD._string));

		// Each read passes the datatype of the literal it reaches and gets back the literal's
		// text, for example "12".
		assertEquals("12", rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.DISEASEANNOTATION, volume), XSD._int));
		assertEquals("3", rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.DISEASEANNOTATION, count), XSD._integer));
		assertEquals("1.5", rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.DISEASEANNOTATION, density), XSD._float));
		assertEquals("solid", rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.DISEASEANNOTATION, note), XSD._string));

		// a step without value, the first or a later one, ends the chain
		URI missing = new URIImpl("http://example.org/missing");
		// A missing second step returns null rather than an empty string.
		assertNull(rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.DISEASEANNOTATION, missing, RDFS.label)));
		// No modifier was ever added, so the chain already stops at its first step.
		assertNull(rois.getAnnotationsForPropertyRecursive(0, Arrays.asList(ImageAnnotation.MODIFIER, RDFS.label)));
	}
}
