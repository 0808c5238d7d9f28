package grid;

/**
 * A grid of cells, each holding a small value (such as 0 or 1 for a light or dark module of a
 * two-dimensional code): {@code cells[y][x]}, {@link #height} rows of {@link #width} cells.
 */
public final class BoardGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public BoardGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new byte[height][width];
    }
}
