/*
 * Stores items by point in a region quadtree and answers rectangle queries. Items are inserted
 * only if their point lies inside the root bounds. A leaf holds its items in an insertion-ordered
 * set and splits into four quadrants once it has more than 50 items and is shallower than depth
 * 40, moving those items down. Queries descend only into nodes whose bounds intersect the query
 * rectangle.
 */
package app.quadtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import geometry.Bounds;
import geometry.Point;

public class QuadTree {

    private static final int MAX_ITEMS = 50;
    private static final int MAX_DEPTH = 40;
    private final Bounds bounds;
    private final int depth;
    private List children = null; // 4 child nodes after split
    /**
     * This is null until the first insert into this leaf, and null again after a split moves the
     * items into children.
     */
    private Set items; // items stored in this leaf

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    public QuadTree(Bounds bounds) {
        this(bounds, 0);
    }

    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    private void insertAtPoint(double x, double y, QuadTreeItem item) {
        if (children != null) {
            // Children are ordered low-x low-y, high-x low-y, low-x high-y, high-x high-y. The
            // tests are strict, so a point on a midline goes to the higher quadrant: with bounds
            // 0..100 on both axes, (50, 10) goes to child 1.
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    ((QuadTree) children.get(0)).insertAtPoint(x, y, item);
                } else {
                    ((QuadTree) children.get(1)).insertAtPoint(x, y, item);
                }
            } else if (x < bounds.midX) {
                ((QuadTree) children.get(2)).insertAtPoint(x, y, item);
            } else {
                ((QuadTree) children.get(3)).insertAtPoint(x, y, item);
            }
        } else {
            if (items == null) {
                items = new LinkedHashSet();
            }
            items.add(item);
            // Splitting stops at depth 40, so leaves at that depth keep growing past 50 items, for
            // example when many items share one point.
            if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
                split();
            }
        }
    }

    private void collectIntersecting(Bounds bounds, Collection itemsFound) {
        if (this.bounds.intersects(bounds)) {
            if (children != null) {
                for (QuadTree child : (List<QuadTree>) children)
                    child.collectIntersecting(bounds, itemsFound);
            } else if (items != null) {
                // A leaf lying wholly inside the query contributes all its items without checking
                // each point.
                if (bounds.contains(this.bounds)) {
                    itemsFound.addAll(items);
                } else {
                    for (QuadTreeItem quadTreeItem : (Set<QuadTreeItem>) items) {
                        if (bounds.contains(quadTreeItem.getPoint())) {
                            itemsFound.add(quadTreeItem);
                        }
                    }
                }
            }
        }
    }

    private void split() {
        children = new ArrayList<>(4);
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
        children.add(new QuadTree(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
        children.add(new QuadTree(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));
        // items is cleared to null and children already exist, so each reinserted item is routed
        // into a child rather than back into this node; a child that receives all 51 items may
        // split again in turn.
        Set oldItems = items;
        items = null;
        for (QuadTreeItem item : (Set<QuadTreeItem>) oldItems) {
            insertAtPoint(item.getPoint().x, item.getPoint().y, item);
        }
    }

    public void insert(QuadTreeItem item) {
        final Point point = item.getPoint();
        // Items whose point lies outside the root bounds are dropped silently.
        if (bounds.contains(point.x, point.y)) {
            insertAtPoint(point.x, point.y, item);
        }
    }

    public void clear() {
        children = null;
        // Dropping children discards every item stored below this node; after a split, items is
        // already null.
        if (items != null)
            items.clear();
    }

    public Collection query(Bounds bounds) {
        ArrayList result = new ArrayList();
        collectIntersecting(bounds, result);
        return result;
    }


    public interface QuadTreeItem {
        Point getPoint();
    }

}
