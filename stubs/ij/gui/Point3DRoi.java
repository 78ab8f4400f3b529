/*
 * Stand-in: ImageJ has no Point3DRoi. A point selection that keeps z as its stack position, so
 * that getPosition() gives z back.
 */
package ij.gui;

public class Point3DRoi extends PointRoi {

	public Point3DRoi(int x, int y, int z) {
		super(x, y);
		setPosition(z);
	}
}
