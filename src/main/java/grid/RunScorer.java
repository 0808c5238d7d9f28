/*
 * Scores a board by summing, over all rows or all columns, a bonus for each run of identical
 * cells.
 */
package grid;

public final class RunScorer {
    // Every run of five or more equal cells along a line adds its length minus two.
    public static int scoreRuns(BoardGrid board, boolean rows) {
        int outer = rows ? board.height : board.width;
        int inner = rows ? board.width : board.height;
        int total = 0;

        for (int line = 0; line < outer; ++line) {
            // -1 starts each line with no previous cell; a first cell equal to -1 still ends up
            // with count 1, the same as the else branch would give.
            byte prev = -1;
            // Resetting per line keeps runs from joining across line ends.
            int count = 0;

            for (int idx = 0; idx < inner; ++idx) {
                byte cell = rows ? board.cells[line][idx] : board.cells[idx][line];
                if (cell == prev) {
                    ++count;
                } else {
                    if (count >= 5) {
                        total += count - 2;
                    }
                    count = 1;
                    prev = cell;
                }
            }

            // A run that reaches the end of the line is never closed inside the loop, so it is
            // scored here.
            if (count >= 5) {
                total += count - 2;
            }
        }

        return total;
    }
}
