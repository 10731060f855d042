/*
 * Shows the text values of one property family on a game node as a two-column table of key and
 * value. updateTable takes a GameView and a Node, looks up the node's FamilyValue for the family
 * given at construction, and copies its sorted text map into two parallel lists, skipping excluded
 * keys. setValueAt writes an edited cell back into that same map, bracketed by the Game's edit
 * start, change and end calls. Until updateTable has loaded a node that has this family, value is
 * null and edits are dropped.
 */
package alromex.gui.editor;

import alromex.gui.GameView;
import alromex.gui.Utilities;
import alromex.sgf.FamilyDef;
import alromex.sgf.FamilyValue;
import alromex.sgf.Game;
import alromex.sgf.Node;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import javax.swing.table.AbstractTableModel;

public class PropertyTableModel 
	extends AbstractTableModel
{
	FamilyDef 	family;
	private GameView gameView;
	private Game			 game;
	private Node     node;
	private FamilyValue value;
	/**
	 * labels and values are parallel lists: index i of each comes from the same map entry, so rows
	 * follow the sorted key order of the map.
	 */
	private ArrayList labels = new ArrayList ();
	private ArrayList values = new ArrayList ();
    /**
     * Null means no key is skipped; see setExcluded.
     */
    private HashSet   excluded = null;
    private boolean   allowEdit = false;

	private static final int COL_LABEL = 0;
	private static final int COL_VALUE = 1;
		
	public PropertyTableModel (FamilyDef p_family, boolean p_allowEdit)
	{
		family = p_family;
        allowEdit = p_allowEdit;
	}

    public Node getNode () 
    {
        return node;
    }
    
    public FamilyValue getValue ()
    {
        return value;
    }
    
	/**
	 * Returns the name of the given column.
	 */
	public String getColumnName (int column)
	{
		if (column == COL_LABEL) return "Name";
		if (column == COL_VALUE) return "Value";
		// getColumnCount returns 2, so a table only asks for "Name" and "Value"; "Edit" covers any
		// other index.
		return "Edit";
	}
	
	/**
	 * Returns the value of the given cell.
	 */
	public Object getValueAt (int rowIndex, int columnIndex)
	{
		if (columnIndex == COL_LABEL) {
            String label = (String)labels.get (rowIndex);
            // The key is shown as the name Utilities.getPropertyName gives for it, or as the raw
            // key when that name is null.
            String prop  = Utilities.getPropertyName (label);
            if (prop != null) return prop;
			return label;
		}
		if (columnIndex == COL_VALUE) {
			String []list = (String []) values.get(rowIndex);
			// Only a single-string value is shown as text; an entry holding {"a", "b"} or no
			// strings at all shows "<Array>", and isCellEditable keeps such rows read-only.
			if (list.length != 1) return "<Array>";
			return list[0];
		}
		return null;
	}

	public int getRowCount ()
	{
		return labels.size ();
	}
	
	public int getColumnCount ()
	{
		return 2;
	}

	public boolean isCellEditable (int rowIndex, int columnIndex)
	{
		if (columnIndex == COL_LABEL) {
			return false;
		}
		if (columnIndex == COL_VALUE) {
            if (allowEdit == false) return false;
			String []list = (String []) values.get(rowIndex);
			if (list.length != 1) return false;
			return true;
		}
		return false;
	}
	
	public void setValueAt (Object aValue, int rowIndex, int columnIndex)
	{
		if (columnIndex != COL_VALUE) return;
        // value is null when no node is loaded or the node has no value for this family.
        if (value == null) return;
        String newVal = (String)aValue;
        try {
            // The finally block makes sure editPropertyEditEnd runs even when the put or the
            // change notification throws; the cell's key gets a new one-element array.
            game.editPropertyEditStart (node);
            value.getTextValues ().put (labels.get (rowIndex), 
                                        new String [] { newVal });
            game.editPropertyChange (node, value);
        } finally {
            game.editPropertyEditEnd ();
        }
	}

    /**
     * Sets a HashSet of property keys which are not put into the table.
     */
    public void setExcluded (HashSet strset)
    {
        excluded = strset;
    }
	
	public void updateTable (GameView view, Node node)
	{
		labels.clear ();
		values.clear ();
        
        gameView = view;
        // The game is kept for the edit calls in setValueAt.
        game     = gameView.getGame ();
		this.node = node;

        value = null;
        if (this.node == null) {
			fireTableDataChanged ();
			return;
		}
        value = this.node.getFamilyValue (family);
        
		SortedMap map = null;
		if (value != null) {
			map = value.getTextValues ();
		}

		if (map == null) {
			fireTableDataChanged ();
			return;
		}

		// Iterating a SortedMap gives rows in key order.
		for (Iterator it = map.entrySet ().iterator (); it.hasNext ();) {
			Map.Entry me = (Map.Entry) it.next ();
            if (excluded != null && excluded.contains (me.getKey ())) {
                continue;
            }
			labels.add (me.getKey ());
			values.add (me.getValue ());
		}
		fireTableDataChanged ();
	}
}
