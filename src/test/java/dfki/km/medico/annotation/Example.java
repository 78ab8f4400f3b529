/*
 * Shows a viewer's use of the library: it binds selections to one image URI, adds a rectangle and
 * an oval, attaches an anatomy concept to the first selection's region, and prints the selection
 * count with that region's anatomical annotations.
 */
package dfki.km.medico.annotation;

import dfki.km.medico.tsa.generated.unified.ImageAnnotation;

import ij.gui.OvalRoi;
import ij.gui.Roi;

import org.ontoware.rdf2go.model.node.impl.URIImpl;

/**
 * The README example: what a calling image viewer does with this library.
 */
public class Example {

	public static void main(String[] args) {
		ROIs rois = new ROIs(new URIImpl("http://example.org/images/ct-42"));

		Roi liver = new Roi(10, 20, 30, 40);
		liver.setName("liver");
		rois.addRoi(liver);
		Roi lesion = new OvalRoi(5, 8, 12, 6);
		lesion.setName("lesion");
		rois.addRoi(lesion);

		// Index 0 is the rectangle added first, so the concept is attached to its region.
		AnnotationsList anatomy = new AnnotationsList(rois.getMieoImageRegion(0), ImageAnnotation.ANATOMICALANNOTATION);
		anatomy.add("http://example.org/anatomy#Liver");

		System.out.println(rois.size() + " selections; anatomy of \"" + rois.getRoi(0).getName() + "\": "
				+ rois.getAnnotationsForProperty(0, ImageAnnotation.ANATOMICALANNOTATION));
	}
}
