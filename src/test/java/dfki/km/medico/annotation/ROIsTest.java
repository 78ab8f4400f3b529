/*
 * Tests ROIs against a TripleStoreConnection's RDF model. Each test stores ImageJ selections
 * through ROIs, then checks the statements in the model or the selections that retrieveIRs and
 * loadIRs rebuild from it. Rebuilt selections are compared through describe, which sorts them,
 * because the rebuilt order is not fixed. Removal tests check that selections and regions stay
 * aligned by index and that a region's coordinates and annotations leave the model with it.
 */
package dfki.km.medico.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dfki.km.medico.common.tsa.TripleStoreConnection;
import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.Image;
import dfki.km.medico.tsa.generated.unified.ImageAnnotation;
import dfki.km.medico.tsa.generated.unified.ImageRegion;
import dfki.km.medico.tsa.generated.unified.ImageRegionEllipse;
import dfki.km.medico.tsa.generated.unified.ImageRegionPolygon;
import dfki.km.medico.tsa.generated.unified.ImageRegionRectangle;
import dfki.km.medico.tsa.generated.unified.InformationElement;
import dfki.km.medico.tsa.generated.unified.Point2D;
import dfki.km.medico.tsa.generated.unified.Point3D;
import dfki.km.medico.tsa.generated.unified.VolumeSegmentPoint3D;

import ij.gui.Line;
import ij.gui.OvalRoi;
import ij.gui.Point3DRoi;
import ij.gui.PointRoi;
import ij.gui.PolygonRoi;
import ij.gui.Roi;

import java.awt.Polygon;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ontoware.rdf2go.model.Model;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.Variable;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdfreactor.runtime.Base;

public class ROIsTest {

	/**
	 * Every stored region is attached to this image as a component.
	 */
	private static final URI	IMAGE	= new URIImpl("http://example.org/images/ct-1");

	/**
	 * JUnit gives each test a fresh directory and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder		folder	= new TemporaryFolder();

	/**
	 * Returns the same selection so it can be built inline. addRoi stores the name as the region's
	 * label.
	 */
	private static Roi named(Roi roi, String name) {
		roi.setName(name);
		return roi;
	}

	private static Polygon triangle() {
		return new Polygon(new int[] { 1, 9, 4 }, new int[] { 2, 2, 8 }, 3);
	}

	private static Polygon square() {
		return new Polygon(new int[] { 0, 5, 5, 0 }, new int[] { 0, 0, 5, 5 }, 4);
	}

	/** Stores one named selection of each type that addRoi handles. */
	private static ROIs storeOneOfEachType(TripleStoreConnection tsc) {
		// All five selections go into the one store. Tests that rebuild open a second ROIs on the
		// same connection.
		ROIs rois = new ROIs(IMAGE, tsc);
		rois.addRoi(named(new Roi(10, 20, 30, 40), "rectangle"));
		rois.addRoi(named(new OvalRoi(5, 8, 12, 6), "oval"));
		rois.addRoi(named(new PointRoi(7, 3), "point"));
		rois.addRoi(named(new PolygonRoi(triangle(), Roi.POLYGON), "polygon"));
		rois.addRoi(named(new PolygonRoi(square(), Roi.FREEROI), "freehand"));
		return rois;
	}

	/** What retrieveIRs is to make of the selections of storeOneOfEachType. */
	private static List<String> rebuiltOfEachType() {
		// Both the polygon and the freehand selection are expected back as FREEROI polygons, so
		// the stored polygon type is not preserved.
		return describe(Arrays.asList(new Roi(10, 20, 30, 40), new OvalRoi(5, 8, 12, 6), new PointRoi(7, 3),
				new PolygonRoi(triangle(), Roi.FREEROI), new PolygonRoi(square(), Roi.FREEROI)));
	}

	private static List<Roi> selections(ROIs rois) {
		List<Roi> result = new ArrayList<Roi>();
		for (int i = 0; i < rois.size(); i++)
			result.add(rois.getRoi(i));
		return result;
	}

	/** Class, type, bounds and points of each selection, sorted, since the store keeps no order. */
	private static List<String> describe(List<Roi> rois) {
		List<String> result = new ArrayList<String>();
		// Names are left out, so a comparison through this method does not check labels.
		for (Roi r : rois)
			result.add(r.getClass().getSimpleName() + " " + r.getType() + " " + r.getBounds() + " " + BRConverter.polygonToString(r.getPolygon()));
		Collections.sort(result);
		return result;
	}

	@Test
	public void addRoiStoresRectangleAsComponentOfImage() {
		TripleStoreConnection tsc = new TripleStoreConnection();
		ROIs rois = new ROIs(IMAGE, tsc);
		Roi roi = named(new Roi(10, 20, 30, 40), "liver");
		rois.addRoi(roi);

		assertEquals(1, rois.size());
		assertSame(roi, rois.getRoi(0));
		ImageRegionRectangle region = (ImageRegionRectangle) rois.getMieoImageRegion(0);
		Point2D upperLeft = region.getAllUpperLeftCoordinate().next();
		Point2D lowerRight = region.getAllLowerRightCoordinate().next();
		// The bounds are x, y, width and height: the lower right is 10+30=40 and 20+40=60. The
		// coordinates read back as floats, hence the ".0".
		assertEquals("10.0,20.0,40.0,60.0", upperLeft.getAllXcoordinate().next() + "," + upperLeft.getAllYcoordinate().next() + ","
				+ lowerRight.getAllXcoordinate().next() + "," + lowerRight.getAllYcoordinate().next());
		assertEquals("liver", region.getAllLabel().next());
		assertTrue(Image.hasInstance(tsc.getModel(), IMAGE));
		// retrieveIRs finds regions by this COMPONENT link from the image.
		assertTrue(tsc.getModel().contains(IMAGE, InformationElement.COMPONENT, region));
	}

	@Test
	public void selectionWithoutRegionKeepsLaterRegionsAtTheirIndex() {
		ROIs rois = new ROIs(IMAGE, new TripleStoreConnection());
		// The line still takes index 0, so the oval's region sits at index 1, not 0.
		rois.addRoi(new Line(0, 0, 5, 5));
		Roi oval = named(new OvalRoi(5, 8, 12, 6), "oval");
		rois.addRoi(oval);
		assertTrue(rois.getMieoImageRegion(1) instanceof ImageRegionEllipse);

		// Removing index 0 shifts the selections and the regions together.
		rois.removeRoi(0);
		assertSame(oval, rois.getRoi(0));
		assertTrue(rois.getMieoImageRegion(0) instanceof ImageRegionEllipse);
	}

	@Test
	public void retrieveIRsRebuildsEachSelectionType() {
		TripleStoreConnection tsc = new TripleStoreConnection();
		storeOneOfEachType(tsc);

		ROIs rebuilt = new ROIs(IMAGE, tsc);
		rebuilt.retrieveIRs();
		assertEquals(rebuiltOfEachType(), describe(selections(rebuilt)));
	}

	@Test
	public void retrieveIRsReadsVolumePointsAndSkipsIncompleteOrUnknownComponents() {
		TripleStoreConnection tsc = new TripleStoreConnection();
		Model model = tsc.getModel();
		// The model is built by hand with three components: a full 3D point, a volume point with
		// no coordinate, and a bare ImageRegion. Only the first is expected back.
		Image image = new Image(model, IMAGE, true);
		Point3D point = new Point3D(model, true);
		point.addXcoordinate(3f);
		point.addYcoordinate(4f);
		// The z value is added as a plain statement on the ZCOORDINATE property.
		Base.add(model, point, Point3D.ZCOORDINATE, 7f);
		VolumeSegmentPoint3D volumePoint = new VolumeSegmentPoint3D(model, true);
		volumePoint.setCoordinate(point);
		volumePoint.addLabel("tip");
		image.addComponent(volumePoint);
		image.addComponent(new VolumeSegmentPoint3D(model, true));
		image.addComponent(new ImageRegion(model, true));

		ROIs rois = new ROIs(IMAGE, tsc);
		rois.retrieveIRs();
		assertEquals(1, rois.size());
		Point3DRoi roi = (Point3DRoi) rois.getRoi(0);
		assertEquals("3,4;", BRConverter.polygonToString(roi.getPolygon()));
		// The rebuilt point keeps z as its position.
		assertEquals(7, roi.getPosition());
		assertEquals("tip", roi.getName());
	}

	@Test
	public void loadIRsReadsAnRdfXmlFile() throws Exception {
		TripleStoreConnection written = new TripleStoreConnection();
		storeOneOfEachType(written);
		// The file is written from a separate store, so the selections loaded below can only come
		// from the file.
		File file = folder.newFile("annotations.rdf");
		Writer writer = new FileWriter(file);
		written.getModel().writeTo(writer);
		writer.close();

		ROIs loaded = new ROIs(IMAGE, new TripleStoreConnection());
		loaded.loadIRs(file);
		assertEquals(rebuiltOfEachType(), describe(selections(loaded)));
	}

	@Test
	public void loadIRsOfMissingFileRebuildsWhatTheStoreHolds() {
		TripleStoreConnection tsc = new TripleStoreConnection();
		storeOneOfEachType(tsc);

		ROIs loaded = new ROIs(IMAGE, tsc);
		// The file does not exist, yet no exception escapes, and the selections are rebuilt from
		// what the connection already holds.
		loaded.loadIRs(new File(folder.getRoot(), "missing.rdf"));
		assertEquals(rebuiltOfEachType(), describe(selections(loaded)));
	}

	@Test
	public void removeRoiTakesAwayRegionsWithTheirAnnotations() {
		TripleStoreConnection tsc = new TripleStoreConnection();
		Model model = tsc.getModel();
		ROIs rois = storeOneOfEachType(tsc);
		List<InformationElement> regions = new ArrayList<InformationElement>();
		for (int i = 0; i < rois.size(); i++) {
			regions.add(rois.getMieoImageRegion(i));
			// Each region gets all three annotation properties. The concept URI carries the
			// region's index, so any leftover can be traced.
			for (URI property : new URI[] { ImageAnnotation.ANATOMICALANNOTATION, ImageAnnotation.DISEASEANNOTATION, ImageAnnotation.MODIFIER }) {
				AnnotationsList annotations = new AnnotationsList(rois.getMieoImageRegion(i), property);
				// The annotations go into the same model, so removeRoi is expected to clear them
				// as well.
				annotations.setTripleStoreConnection(tsc);
				annotations.add("http://example.org/concepts#C" + i);
			}
		}

		rois.removeRoi(0);
		assertEquals(4, rois.size());
		assertEquals("oval", rois.getRoi(0).getName());
		// The oval's region object moves from index 1 to index 0.
		assertSame(regions.get(1), rois.getMieoImageRegion(0));
		// Clears the remaining four, so every stored region has been removed by the checks below.
		while (rois.size() > 0)
			rois.removeRoi(0);

		for (InformationElement region : regions) {
			// No statement may keep a removed region as its subject or its object.
			assertFalse(model.contains(region, Variable.ANY, Variable.ANY));
			assertFalse(model.contains(Variable.ANY, Variable.ANY, region));
		}
		// None of these properties may remain anywhere, which shows that point nodes, polygon
		// strings and annotation statements went too.
		for (URI property : new URI[] { Coordinate.XCOORDINATE, ImageRegionPolygon.POLYGONASSTRINGSERIALIZATION, ImageAnnotation.ANATOMICALANNOTATION,
				ImageAnnotation.DISEASEANNOTATION, ImageAnnotation.MODIFIER })
			assertFalse(property.toString(), model.contains(Variable.ANY, property, Variable.ANY));
		// No concept URI may remain as the value of any statement.
		for (int i = 0; i < regions.size(); i++)
			assertFalse(model.contains(Variable.ANY, Variable.ANY, new URIImpl("http://example.org/concepts#C" + i)));
	}
}
