/*
 * Holds a row and column pair; the one-argument constructor leaves column at 0.
 */
package com.obderia.Common.event;

public class GridPoint {

    public int row = -1;

    public int column;

    public GridPoint(int row)
    {
        this.row = row;
    }

    public GridPoint(int row, int column)
    {
        this.row = row;
        this.column = column;
    }
}
