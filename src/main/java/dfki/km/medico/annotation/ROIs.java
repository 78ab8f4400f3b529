package dfki.km.medico.annotation;

import dfki.km.medico.common.tsa.TripleStoreConnection;
import dfki.km.medico.common.tsa.TripleStoreConnectionManager;
import dfki.km.medico.tsa.generated.unified.AnatomicalEntity;
import dfki.km.medico.tsa.generated.unified.Coordinate;
import dfki.km.medico.tsa.generated.unified.Disease;
import dfki.km.medico.tsa.generated.unified.Image;
import dfki.km.medico.tsa.generated.unified.ImageAnnotation;
import dfki.km.medico.tsa.generated.unified.ImageRegionEllipse;
import dfki.km.medico.tsa.generated.unified.ImageRegionPoint2D;
import dfki.km.medico.tsa.generated.unified.ImageRegionPolygon;
import dfki.km.medico.tsa.generated.unified.ImageRegionRectangle;
import dfki.km.medico.tsa.generated.unified.InformationElement;
import dfki.km.medico.tsa.generated.unified.Point2D;
import dfki.km.medico.tsa.generated.unified.Point3D;
import dfki.km.medico.tsa.generated.unified.Thing;
import dfki.km.medico.tsa.generated.unified.VisualModifier;
import dfki.km.medico.tsa.generated.unified.VolumeSegmentPoint3D;

import ij.gui.OvalRoi;
import ij.gui.Point3DRoi;
import ij.gui.PointRoi;
import ij.gui.PolygonRoi;
import ij.gui.Roi;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.ontoware.aifbcommons.collection.ClosableIterator;
import org.ontoware.rdf2go.exception.ModelRuntimeException;
import org.ontoware.rdf2go.model.QueryResultTable;
import org.ontoware.rdf2go.model.QueryRow;
import org.ontoware.rdf2go.model.node.Node;
import org.ontoware.rdf2go.model.node.Resource;
import org.ontoware.rdf2go.model.node.URI;
import org.ontoware.rdf2go.model.node.impl.URIImpl;
import org.ontoware.rdf2go.util.TypeConverter;
import org.ontoware.rdf2go.vocabulary.XSD;

/**
 * ROIs is a container class for a list of ImageJ '<code>Roi</code>'s and
 * corresponding InformationElement's
 * <p>
 * The class is serializing and ROI and storing it as InformationElement to the
 * triple store, and also deserializes a ROI instance from the assigned triple
 * store.
 * </p>
 */
public class ROIs {

	/**
	 * Logger is named by the simple class name, not the fully qualified one.
	 */
	private static final Logger				logger	= Logger.getLogger(ROIs.class.getSimpleName());

	/**
	 * Image regions kept in the store, index-aligned with alRois: entry i of each list describes
	 * the same selection.
	 */
	private List<InformationElement>		alIRs;

	/**
	 * ImageJ selections, index-aligned with alIRs.
	 */
	private List<Roi>						alRois	= new ArrayList<Roi>();

	private URI								resource;

	private TripleStoreConnection			tscImageAnnotations;

	/**
	 * Constructor
	 * 
	 * @param resource
	 */
	public ROIs(URI resource) {
		super();
		alIRs = new ArrayList<InformationElement>();
		// Uses the connection registered under the name "ImageAnnotations".
		tscImageAnnotations = TripleStoreConnectionManager.getInstance().getConnectionByName("ImageAnnotations");

		this.resource = resource;
	}

	/**
	 * Constructor
	 * 
	 * @param resource
	 * @param tsc
	 */
	public ROIs(URI resource, TripleStoreConnection tsc) {
		super();
		alIRs = new ArrayList<InformationElement>();
		tscImageAnnotations = tsc;

		this.resource = resource;
	}

	/**
	 * Converts a ROI object into a MIEO ImageRegion and stores it in triple
	 * store.
	 * 
	 * @param r
	 */
	public void addRoi(Roi r) {
		// Only rectangle, oval, point, polygon and freehand types below add an image region; any
		// other type gets an empty entry in alIRs, which keeps both lists aligned.
		alRois.add(r);

		Image image;

		// The image node is created on first use, with its own URI also stored as its image URL.
		if (!Image.hasInstance(tscImageAnnotations.getModel(), resource)) {
			image = new Image(tscImageAnnotations.getModel(), resource, true);
			image.addImageURL(resource);
		} else
			image = Image.getInstance(tscImageAnnotations.getModel(), resource);

		// store
		if (r.getType() == Roi.RECTANGLE) {
			// ImageJ lists rectangle vertices clockwise from the top-left corner, so index 0 is
			// upper-left and index 2 is lower-right. For x=10, y=20, width 30, height 40 they are
			// (10,20) and (40,60).
			Polygon poly = r.getPolygon();
			ImageRegionRectangle irr = new ImageRegionRectangle(tscImageAnnotations.getModel(), true);

			// upper-left
			Point2D p2dUL = new Point2D(tscImageAnnotations.getModel(), true);
			p2dUL.addXcoordinate((float) poly.xpoints[0]);
			p2dUL.addYcoordinate((float) poly.ypoints[0]);
			irr.setUpperLeftCoordinate(p2dUL);
			// lower-right
			Point2D p2dLR = new Point2D(tscImageAnnotations.getModel(), true);
			p2dLR.addXcoordinate((float) poly.xpoints[2]);
			p2dLR.addYcoordinate((float) poly.ypoints[2]);
			irr.setLowerRightCoordinate(p2dLR);
			irr.addLabel(r.getName());

			alIRs.add(irr);
			image.addComponent(irr);
		}

		if (r.getType() == Roi.OVAL) {
			// An ellipse is stored as its bounding box. For x=5, y=8, width 12, height 6 the
			// corners are (5,8) and (17,14).
			Rectangle rect = r.getBoundingRect();
			ImageRegionEllipse ire = new ImageRegionEllipse(tscImageAnnotations.getModel(), true);

			// upper-left
			Point2D p2d = new Point2D(tscImageAnnotations.getModel(), true);
			p2d.addXcoordinate((float) rect.x);
			p2d.addYcoordinate((float) rect.y);
			ire.setUpperLeftCoordinate(p2d);
			// lower-right
			p2d = new Point2D(tscImageAnnotations.getModel(), true);
			p2d.addXcoordinate((float) rect.x + rect.width);
			p2d.addYcoordinate((float) rect.y + rect.height);
			ire.setLowerRightCoordinate(p2d);
			ire.addLabel(r.getName());

			alIRs.add(ire);
			image.addComponent(ire);
		}

		if (r.getType() == Roi.POINT) {
			// A point selection keeps only its first vertex; any further points are not stored.
			ImageRegionPoint2D irp2d = new ImageRegionPoint2D(tscImageAnnotations.getModel(), true);

			// point
			Point2D p2d = new Point2D(tscImageAnnotations.getModel(), true);
			p2d.addXcoordinate((float) r.getPolygon().xpoints[0]);
			p2d.addYcoordinate((float) r.getPolygon().ypoints[0]);
			irp2d.setCoordinate(p2d);
			irp2d.addLabel(r.getName());

			alIRs.add(irp2d);
			image.addComponent(irp2d);
		}

		// Polygon and freehand selections are both stored as the same serialized point list.
		if (r.getType() == Roi.FREEROI || r.getType() == Roi.POLYGON) {
			Polygon poly = r.getPolygon();
			ImageRegionPolygon irp = new ImageRegionPolygon(tscImageAnnotations.getModel(), true);
			irp.addPolygonAsStringSerialization(BRConverter.polygonToString(poly));
			irp.addLabel(r.getName());

			alIRs.add(irp);
			image.addComponent(irp);
		}

		if (alIRs.size() < alRois.size())
			alIRs.add(null);
	}

	/**
	 * Each annotation loses its first rdf:type before it is unlinked from the image annotation.
	 * Any further types stay in the store.
	 */
	private void deleteAllAnatomicalAnnotations(ImageAnnotation imageAnnotation) {
		ClosableIterator<AnatomicalEntity> currentAnnotationIterator = imageAnnotation.getAllAnatomicalAnnotation();
		while (currentAnnotationIterator.hasNext()) {
			Thing currentAnatomicalAnnotation = currentAnnotationIterator.next();
			currentAnatomicalAnnotation.removeType(currentAnatomicalAnnotation.getAllType().next());
			imageAnnotation.removeAnatomicalAnnotation(currentAnatomicalAnnotation);
		}
		currentAnnotationIterator.close();
	}

	private void deleteAllDiseaseAnnotations(ImageAnnotation imageAnnotation) {
		ClosableIterator<Disease> currentAnnotationIterator = imageAnnotation.getAllDiseaseAnnotation();
		while (currentAnnotationIterator.hasNext()) {
			Disease currentDiseaseAnnotation = currentAnnotationIterator.next();
			currentDiseaseAnnotation.removeType(currentDiseaseAnnotation.getAllType().next());
			imageAnnotation.removeDiseaseAnnotation(currentDiseaseAnnotation);
		}
		currentAnnotationIterator.close();
	}

	private void deleteAllObservationAnnotations(ImageAnnotation imageAnnotation) {
		ClosableIterator<VisualModifier> currentAnnotationIterator = imageAnnotation.getAllModifier();
		while (currentAnnotationIterator.hasNext()) {
			VisualModifier currentObservationAnnotation = currentAnnotationIterator.next();
			currentObservationAnnotation.removeType(currentObservationAnnotation.getAllType().next());
			imageAnnotation.removeModifier(currentObservationAnnotation);
		}
		currentAnnotationIterator.close();
	}

	/**
	 * Returns a annotation for a given uri property. For the retrieved
	 * annotation the first value is returned which doesn't allow for multiple
	 * entries. Use
	 * {@link #getAnnotationsInstancesForProperty(int, URI, boolean)} instead to
	 * obtain all properties.
	 * 
	 * @param i
	 * @param property
	 * @return
	 */
	public String getAnnotationsForProperty(int i, URI property) {
		// Index i must be valid for alIRs; an out-of-range index throws.
		AnnotationsList annotationsList = new AnnotationsList(alIRs.get(i), property);
		annotationsList.setTripleStoreConnection(tscImageAnnotations);
		return annotationsList.toString();
	}

	/**
	 * Returns annotations for a given set of uri properties. Each property
	 * directs to a resource. The next property uri is collected for this
	 * resource and so on. The value is returned as string (see also
	 * {@link #getAnnotationsForPropertyRecursive(int, List, URI)})
	 * 
	 * @param i
	 * @param properties
	 * @return
	 */
	public String getAnnotationsForPropertyRecursive(int i, List<URI> properties) {
		return getAnnotationsForPropertyRecursive(i, properties, null);
	}

	/**
	 * Returns annotations for a given set of uri properties. Each property
	 * directs to a resource. The next property uri is collected for this
	 * resource and so on. The value of the last property is converted
	 * according to <code>datatypeLiteralType</code> and returned as string.
	 * 
	 * @param i
	 * @param properties
	 * @param datatypeLiteralType
	 * @return
	 */
	public String getAnnotationsForPropertyRecursive(int i, List<URI> properties,
														URI datatypeLiteralType) {
		String string = null;

		// The first property is read from the image region; each later property is read from the
		// value of the one before, taken as a URI. With properties [p1, p2], p1 yields a URI and
		// p2 is then read from that URI.
		AnnotationsList annotationsList = new AnnotationsList(alIRs.get(i), properties.get(0), true);
		annotationsList.setTripleStoreConnection(tscImageAnnotations);
		string = annotationsList.toString();
		// A missing first value, an empty list, ends the chain and returns null.
		if (string.length() == 0)
			return null;

		// recursively analyze the property of the value of the result
		for (int j = 1; j < properties.size(); j++) {
			Node propertyValue = tscImageAnnotations.getPropertyValue(new URIImpl(string),
					properties.get(j));
			// A missing value ends the chain and returns null, as for the first property.
			if (propertyValue == null)
				return null;

			// Datatype conversion applies only to the last property. Any other datatypeLiteralType
			// returns nothing here and falls through to the plain toString below.
			if (j == properties.size() - 1) {
				if (datatypeLiteralType == XSD._string)
					return propertyValue.asDatatypeLiteral().getValue();
				else if (datatypeLiteralType == XSD._int || datatypeLiteralType == XSD._integer)
					return new Integer(TypeConverter.toInt(propertyValue.asDatatypeLiteral())).toString();
				else if (datatypeLiteralType == XSD._float)
					return new Float(TypeConverter.toFloat(propertyValue.asDatatypeLiteral())).toString();
				else if (datatypeLiteralType == null)
					return propertyValue.toString();
			}

			string = propertyValue.toString();
		}

		return string;
	}

	/**
	 * Returns a annotation for a given uri property. For the retrieved
	 * annotation all values are returned which allows for multiple entries!
	 * 
	 * @param i
	 * @param property
	 * @return
	 */
	public String getAnnotationsInstancesForProperty(int i, URI property, boolean isSAYTListML) {
		AnnotationsList annotationsList = new AnnotationsList(alIRs.get(i), property, true);
		annotationsList.setTripleStoreConnection(tscImageAnnotations);
		return annotationsList.toString();
	}

	public InformationElement getMieoImageRegion(int i) {
		if (alIRs.get(i) == null)
			logger.error("This ImageRegion is not set!");
		return alIRs.get(i);
	}

	public Roi getRoi(int i) {
		return alRois.get(i);
	}

	/**
	 * Read all ROIs from existing triple file and assign to this instance.
	 * 
	 * @param f
	 */
	public void loadIRs(File f) {
		// A missing file skips reading, and read errors are only printed. In both cases the
		// regions are still rebuilt from whatever the store already holds.
		if (f.exists())
			try (FileReader reader = new FileReader(f)) {
				tscImageAnnotations.getModelSet().readFrom(reader);
			} catch (ModelRuntimeException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		retrieveIRs();
	}

	/**
	 * Removes the Roi at position <code>i</code> together with its image
	 * region and annotations from the triple store.
	 * 
	 * @param i
	 */
	public void removeRoi(int i) {
		// The Roi type decides which region class alIRs[i] is cast to, so both lists must still be
		// aligned here.
		int iType = alRois.get(i).getType();
		if (iType == Roi.RECTANGLE) {
			ImageRegionRectangle ir = (ImageRegionRectangle) alIRs.get(i);

			ClosableIterator<ImageAnnotation> imageAnnotationsIterator = ir.getAllAnnotation();
			// Annotations and their anatomical, observation and disease entries are removed before
			// the region itself is stripped.
			while (imageAnnotationsIterator.hasNext()) {
				ImageAnnotation currentImageAnnotation = imageAnnotationsIterator.next();

				deleteAllAnatomicalAnnotations(currentImageAnnotation);
				deleteAllObservationAnnotations(currentImageAnnotation);
				deleteAllDiseaseAnnotations(currentImageAnnotation);

				currentImageAnnotation.removeType(currentImageAnnotation.getAllType().next());
				ir.removeAnnotation(currentImageAnnotation);
			}
			imageAnnotationsIterator.close();

			// Point properties are deleted while the region still links to the points, since those
			// links are the only way to reach them. The links are removed afterwards.
			Point2D.deleteAllProperties(tscImageAnnotations.getModel(),
					ir.getAllLowerRightCoordinate().next().asResource());
			Point2D.deleteAllProperties(tscImageAnnotations.getModel(),
					ir.getAllUpperLeftCoordinate().next().asResource());
			ir.removeUpperLeftCoordinate(ir.getAllUpperLeftCoordinate().next());
			ir.removeLowerRightCoordinate(ir.getAllLowerRightCoordinate().next());
			ir.removeType(ir.getAllType().next());
			ir.removeLabel(ir.getAllLabel().next());

			Image image = Image.getInstance(tscImageAnnotations.getModel(), resource);
			image.removeComponent(ir);
		}

		if (iType == Roi.OVAL) {

			ImageRegionEllipse ir = (ImageRegionEllipse) alIRs.get(i);

			ClosableIterator<ImageAnnotation> imageAnnotationsIterator = ir.getAllAnnotation();
			while (imageAnnotationsIterator.hasNext()) {
				ImageAnnotation currentImageAnnotation = imageAnnotationsIterator.next();

				deleteAllAnatomicalAnnotations(currentImageAnnotation);
				deleteAllObservationAnnotations(currentImageAnnotation);
				deleteAllDiseaseAnnotations(currentImageAnnotation);

				currentImageAnnotation.removeType(currentImageAnnotation.getAllType().next());
				ir.removeAnnotation(currentImageAnnotation);
			}
			imageAnnotationsIterator.close();

			Point2D.deleteAllProperties(tscImageAnnotations.getModel(),
					ir.getAllLowerRightCoordinate().next().asResource());
			Point2D.deleteAllProperties(tscImageAnnotations.getModel(),
					ir.getAllUpperLeftCoordinate().next().asResource());
			ir.removeUpperLeftCoordinate(ir.getAllUpperLeftCoordinate().next());
			ir.removeLowerRightCoordinate(ir.getAllLowerRightCoordinate().next());
			ir.removeType(ir.getAllType().next());
			ir.removeLabel(ir.getAllLabel().next());

			Image image = Image.getInstance(tscImageAnnotations.getModel(), resource);
			image.removeComponent(ir);
		}

		if (iType == Roi.POINT) {

			ImageRegionPoint2D ir = (ImageRegionPoint2D) alIRs.get(i);

			ClosableIterator<ImageAnnotation> imageAnnotationsIterator = ir.getAllAnnotation();
			while (imageAnnotationsIterator.hasNext()) {
				ImageAnnotation currentImageAnnotation = imageAnnotationsIterator.next();

				deleteAllAnatomicalAnnotations(currentImageAnnotation);
				deleteAllObservationAnnotations(currentImageAnnotation);
				deleteAllDiseaseAnnotations(currentImageAnnotation);

				currentImageAnnotation.removeType(currentImageAnnotation.getAllType().next());
				ir.removeAnnotation(currentImageAnnotation);
			}
			imageAnnotationsIterator.close();

			// Point regions hold one coordinate, which is looked up again after its properties are
			// gone in order to unlink it.
			Point2D.deleteAllProperties(tscImageAnnotations.getModel(),
					ir.getAllCoordinate().next().asResource());
			ir.removeCoordinate(ir.getAllCoordinate().next());
			ir.removeType(ir.getAllType().next());
			ir.removeLabel(ir.getAllLabel().next());

			Image image = Image.getInstance(tscImageAnnotations.getModel(), resource);
			image.removeComponent(ir);
		}

		if (iType == Roi.FREEROI || iType == Roi.POLYGON) {

			ImageRegionPolygon ir = (ImageRegionPolygon) alIRs.get(i);

			ClosableIterator<ImageAnnotation> imageAnnotationsIterator = ir.getAllAnnotation();
			while (imageAnnotationsIterator.hasNext()) {
				ImageAnnotation currentImageAnnotation = imageAnnotationsIterator.next();

				deleteAllAnatomicalAnnotations(currentImageAnnotation);
				deleteAllObservationAnnotations(currentImageAnnotation);
				deleteAllDiseaseAnnotations(currentImageAnnotation);

				currentImageAnnotation.removeType(currentImageAnnotation.getAllType().next());
				ir.removeAnnotation(currentImageAnnotation);
			}
			imageAnnotationsIterator.close();

			ir.removePolygonAsStringSerialization(ir.getAllPolygonAsStringSerialization().next());
			ir.removeType(ir.getAllType().next());
			ir.removeLabel(ir.getAllLabel().next());

			Image image = Image.getInstance(tscImageAnnotations.getModel(), resource);
			image.removeComponent(ir);
		}

		// Both lists shrink at the same index, so later indices shift down by one in each.
		alRois.remove(i);
		alIRs.remove(i);
	}

	/**
	 * Deserializes all roi's from triple store to ROIs instance
	 */
	public void retrieveIRs() {
		// Both lists are rebuilt from the store, so any in-memory selection not present there is
		// dropped.
		alIRs.clear();
		alRois.clear();

		// Selects every component of the image, whatever its type. The type is then checked row by
		// row.
		String query = "SELECT ?ir WHERE {" + "<" + resource + ">" + " <" + InformationElement.COMPONENT + "> " + " ?ir ." + "      }";

		QueryResultTable currentQueryResult = tscImageAnnotations.getModel().sparqlSelect(query);
		for (QueryRow row : currentQueryResult) {
			Resource r = (Resource) row.getValue("ir");
			URI uType = tscImageAnnotations.getPropertyValue(r, org.ontoware.rdfreactor.schema.rdfs.Resource.TYPE).asURI();

			if (uType.equals(ImageRegionRectangle.RDFS_CLASS)) {

				ImageRegionRectangle ir = ImageRegionRectangle.getInstance(tscImageAnnotations.getModel(), r);
				// rectangle
				Point2D p2dUL = ir.getAllUpperLeftCoordinate().next();
				Point2D p2dLR = ir.getAllLowerRightCoordinate().next();
				// Coordinates are stored as floats and truncated to int here.
				int upperLeftX = p2dUL.getAllXcoordinate().next().intValue();
				int upperLeftY = p2dUL.getAllYcoordinate().next().intValue();
				int lowerRightX = p2dLR.getAllXcoordinate().next().intValue();
				int lowerRightY = p2dLR.getAllYcoordinate().next().intValue();

				// Width and height are recovered as lower-right minus upper-left, the inverse of
				// the corner pair written in addRoi.
				Roi rNew = new Roi(upperLeftX, upperLeftY, lowerRightX - upperLeftX, lowerRightY - upperLeftY);

				alIRs.add(ir);
				alRois.add(rNew);

			} else if (uType.equals(ImageRegionEllipse.RDFS_CLASS)) {

				ImageRegionEllipse ir = ImageRegionEllipse.getInstance(tscImageAnnotations.getModel(), r);
				// bounding box
				Point2D p2dUL = ir.getAllUpperLeftCoordinate().next();
				Point2D p2dLR = ir.getAllLowerRightCoordinate().next();
				int upperLeftX = p2dUL.getAllXcoordinate().next().intValue();
				int upperLeftY = p2dUL.getAllYcoordinate().next().intValue();
				int lowerRightX = p2dLR.getAllXcoordinate().next().intValue();
				int lowerRightY = p2dLR.getAllYcoordinate().next().intValue();

				// The stored bounding box becomes the oval's position and size.
				OvalRoi roi = new OvalRoi(upperLeftX, upperLeftY, lowerRightX - upperLeftX, lowerRightY - upperLeftY);

				alIRs.add(ir);
				alRois.add(roi);

			} else if (uType.equals(ImageRegionPoint2D.RDFS_CLASS)) {

				ImageRegionPoint2D ir = ImageRegionPoint2D.getInstance(tscImageAnnotations.getModel(), r);
				// point
				Coordinate next = ir.getAllCoordinate().next();
				Point2D p2d = Point2D.getInstance(tscImageAnnotations.getModel(), next.asResource());
				int x = p2d.getAllXcoordinate().next().intValue();
				int y = p2d.getAllYcoordinate().next().intValue();

				// The label stored in addRoi is not restored for point selections.
				PointRoi roi = new PointRoi(x, y);

				alIRs.add(ir);
				alRois.add(roi);

			} else if (uType.equals(ImageRegionPolygon.RDFS_CLASS)) {

				ImageRegionPolygon irp = ImageRegionPolygon.getInstance(tscImageAnnotations.getModel(), r);
				// polygon
				String serializedPolygon = irp.getAllPolygonAsStringSerialization().next();

				// Polygon and freehand selections both come back as FREEROI, because only the
				// serialized points are stored.
				PolygonRoi roi = new PolygonRoi(BRConverter.stringToPolygon(serializedPolygon), Roi.FREEROI);

				alIRs.add(irp);
				alRois.add(roi);
			} else if (uType.equals(VolumeSegmentPoint3D.RDFS_CLASS)) {
				VolumeSegmentPoint3D ir = VolumeSegmentPoint3D.getInstance(tscImageAnnotations.getModel(), r);
				// A 3D point without coordinates is logged and left out of both lists, which keeps
				// them aligned.
				if (!ir.getAllCoordinate().hasNext()) {
					logger.error("No coordinates for VolumeSegmentPoint3D instance with URI " + ir.asURI());
					continue;
				}
				Coordinate next = ir.getAllCoordinate().next();
				Point3D p3d = Point3D.getInstance(tscImageAnnotations.getModel(), next.asResource());

				int x = p3d.getAllXcoordinate().next().intValue();
				int y = p3d.getAllYcoordinate().next().intValue();
				int z = p3d.getAllZcoordinate().next().intValue();

				Roi rNew = new Point3DRoi(x, y, z);
				rNew.setName(ir.getAllLabel().next());

				alIRs.add(ir);
				alRois.add(rNew);

			} else {
				// Unknown region types are logged and left out of both lists.
				logger.error("cannot handle uType=" + uType);
			}
		}

		// Closes the query iterator to release the result table.
		currentQueryResult.iterator().close();

	}

	/**
	 * Counts selections, including those of types that store no image region.
	 */
	public int size() {
		return alRois.size();
	}

}
