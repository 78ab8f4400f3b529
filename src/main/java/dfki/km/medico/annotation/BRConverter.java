package dfki.km.medico.annotation;

import dfki.km.medico.BodyRegionDetector.src.ContourTool.Node;

import java.awt.Polygon;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BRConverter {

	/**
	 * Adds one point per node, in list order.
	 */
	public static Polygon nodeListToPolygon(List<Node> list) {
		Polygon newPoly = new Polygon();

		for (Node n : list)
			newPoly.addPoint(n.getX(), n.getY());

		return newPoly;
	}

	/**
	 * Parses the "x,y;x,y;" form written by polygonToString, e.g. "1,2;3,4;" gives points (1,2)
	 * and (3,4). A non-numeric entry or one without a comma throws.
	 */
	public static Polygon stringToPolygon(String stringSerialization) {
		String[] xypairs = stringSerialization.split(";");
		Polygon poly = new Polygon();

		for (String stringPair : xypairs) {
			// skip empty entries, e.g. from an empty serialization
			if (stringPair.length() > 1) {
				String[] pair = stringPair.split(",");
				poly.addPoint(Integer.parseInt(pair[0]), Integer.parseInt(pair[1]));
			}
		}

		return poly;
	}

	/**
	 * Every point, including the last, is followed by ';'. An empty polygon gives "".
	 */
	public static String polygonToString(Polygon poly) {
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < poly.npoints; i++) {
			sb.append(poly.xpoints[i]);
			sb.append(",");
			sb.append(poly.ypoints[i]);
			sb.append(";");
		}
		return sb.toString();
	}

	/*
	 * splits closed list of nodes that span over more than one contour into closed contours
	 *  
	 */
	public static List<Polygon> splitNodeList(List<Node> list) {
		// A TreeMap needs Node to be comparable, and nodes count as repeated when compareTo
		// returns 0.
		Map<Node, Boolean> map = new TreeMap<Node, Boolean>();
		List<Polygon> resultList = new LinkedList<Polygon>();

		Polygon currentPoly = new Polygon();

		// A repeated node closes the contour and is included again. For example A,B,C,A,D,E,D
		// gives [A,B,C,A], [D,E,D] and then an empty polygon.
		for (int i = 0; i < list.size(); i++) {
			// if the contour has been finished

			if (map.containsKey(list.get(i))) {
				// add the current node
				currentPoly.addPoint(list.get(i).getX(), list.get(i).getY());

				// add the contour polygon to the resultList
				resultList.add(currentPoly);

				// reinitialize polygon and contour map
				map = new TreeMap<Node, Boolean>();
				currentPoly = new Polygon();

				// if this point was not part of a contour yet
			} else {
				// remember that, so that if it comes around again, the contour is closed
				map.put(list.get(i), true);
				// add the point to the current polygon
				currentPoly.addPoint(list.get(i).getX(), list.get(i).getY());
			}
		}

		// add the last polygon as the last contour
		resultList.add(currentPoly);

		return resultList;

	}
}
