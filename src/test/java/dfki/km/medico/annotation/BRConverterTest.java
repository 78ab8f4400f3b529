/*
 * Checks BRConverter's conversions between contour node lists, AWT polygons and a text form of
 * "x,y;" entries, and how a node list splits into separate contours wherever a node repeats.
 */
package dfki.km.medico.annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import dfki.km.medico.BodyRegionDetector.src.ContourTool.Node;

import java.awt.Polygon;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BRConverterTest {

	/**
	 * Takes the expected points as flat x,y pairs. The point count is checked before the loop, so
	 * the loop never reads past the array, and calling it with no pairs asserts an empty polygon.
	 */
	private static void assertPoints(Polygon poly, int... xy) {
		assertEquals(xy.length / 2, poly.npoints);
		for (int i = 0; i < poly.npoints; i++) {
			assertEquals(xy[2 * i], poly.xpoints[i]);
			assertEquals(xy[2 * i + 1], poly.ypoints[i]);
		}
	}

	@Test
	public void nodeListBecomesPolygonInListOrder() {
		assertPoints(BRConverter.nodeListToPolygon(Arrays.asList(new Node(5, 1), new Node(2, 7), new Node(9, 3))), 5, 1, 2, 7, 9, 3);
	}

	@Test
	public void polygonToStringAndBack() {
		Polygon poly = new Polygon(new int[] { 1, 3 }, new int[] { 2, 4 }, 2);
		// Each point is written as "x,y;" with a trailing semicolon, so an empty polygon gives the
		// empty string and reads back with zero points.
		assertEquals("1,2;3,4;", BRConverter.polygonToString(poly));
		assertPoints(BRConverter.stringToPolygon("1,2;3,4;"), 1, 2, 3, 4);
		assertEquals("", BRConverter.polygonToString(new Polygon()));
		assertEquals(0, BRConverter.stringToPolygon("").npoints);
	}

	@Test
	public void stringToPolygonRejectsMalformedEntries() {
		// The first entry has a coordinate that is not an integer. The second has no comma, so its
		// y value is missing.
		for (String bad : new String[] { "1,2;x,4;", "1,2;34;" }) {
			try {
				BRConverter.stringToPolygon(bad);
				fail("no exception for " + bad);
			} catch (RuntimeException expected) {
				// NumberFormatException or ArrayIndexOutOfBoundsException
			}
		}
	}

	@Test
	public void repeatedNodeClosesContour() {
		// the repeated nodes are new objects with the same x and y
		List<Polygon> contours = BRConverter.splitNodeList(Arrays.asList(new Node(0, 0), new Node(4, 0), new Node(4, 4),
				new Node(0, 0), new Node(7, 7), new Node(9, 7), new Node(7, 7)));
		// Trace: (0,0) opens a contour and its repeat closes it, keeping the repeat as the last
		// point. (7,7) through (7,7) closes the second. Because the list ends right after a
		// closing node, the third polygon is empty.
		assertEquals(3, contours.size());
		assertPoints(contours.get(0), 0, 0, 4, 0, 4, 4, 0, 0);
		assertPoints(contours.get(1), 7, 7, 9, 7, 7, 7);
		assertPoints(contours.get(2));
	}
}
