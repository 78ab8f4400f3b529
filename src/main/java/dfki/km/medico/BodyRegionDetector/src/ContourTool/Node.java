package dfki.km.medico.BodyRegionDetector.src.ContourTool;

/**
 * A contour point. Nodes are ordered by x, then y, so two nodes at the same place compare as 0.
 */
public class Node implements Comparable<Node> {

	private int	x;

	private int	y;

	public Node(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int compareTo(Node other) {
		return x != other.x ? Integer.compare(x, other.x) : Integer.compare(y, other.y);
	}
}
