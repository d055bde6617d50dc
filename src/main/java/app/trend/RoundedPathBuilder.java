/*
 * Builds a closed rectangle path in which each corner can be rounded or square.
 */
package app.trend;

import android.graphics.Path;

public class RoundedPathBuilder {

    /**
     * Radii are clamped to between zero and half the width or height. For a 20 by 100 rect with rx
     * 15, rx becomes 10 and the straight top segment has length 0.
     */
    public static Path buildRoundRect(float left, float top, float right, float bottom, float rx, float ry,
            boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        Path path = new Path();
        if (rx < 0.0f) {
            rx = 0.0f;
        }
        if (ry < 0.0f) {
            ry = 0.0f;
        }
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2.0f) {
            rx = width / 2.0f;
        }
        if (ry > height / 2.0f) {
            ry = height / 2.0f;
        }
        float widthMinusRx = width - 2.0f * rx;
        float heightMinusRy = height - 2.0f * ry;

        // The outline starts on the right edge ry below the top and passes the top-right,
        // top-left, bottom-left and bottom-right corners. A rounded corner is a quadratic curve
        // whose control point is the corner itself; a square one is two straight segments.
        path.moveTo(right, top + ry);
        if (topRight) {
            path.rQuadTo(0.0f, -ry, -rx, -ry);
        } else {
            path.rLineTo(0.0f, -ry);
            path.rLineTo(-rx, 0.0f);
        }
        path.rLineTo(-widthMinusRx, 0.0f);
        if (topLeft) {
            path.rQuadTo(-rx, 0.0f, -rx, ry);
        } else {
            path.rLineTo(-rx, 0.0f);
            path.rLineTo(0.0f, ry);
        }
        path.rLineTo(0.0f, heightMinusRy);
        if (bottomLeft) {
            path.rQuadTo(0.0f, ry, rx, ry);
        } else {
            path.rLineTo(0.0f, ry);
            path.rLineTo(rx, 0.0f);
        }
        path.rLineTo(widthMinusRx, 0.0f);
        if (bottomRight) {
            path.rQuadTo(rx, 0.0f, rx, -ry);
        } else {
            path.rLineTo(rx, 0.0f);
            path.rLineTo(0.0f, -ry);
        }
        path.rLineTo(0.0f, -heightMinusRy);
        path.close();
        return path;
    }
}
