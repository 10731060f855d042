/*
 * Base state for family values: a node reference and two sorted maps whose values are object
 * arrays, returned as the text and long value maps. clone copies both maps with fresh arrays so a
 * copy can be edited apart from its source, and clears the node reference. The BoardObjectArray
 * helpers keep each array's parent pointing at the value that holds it.
 */
package alromex.sgf.property;

import alromex.sgf.BoardObject;
import alromex.sgf.FamilyValue;
import alromex.sgf.Node;
import alromex.sgf.SGFUtil;
import alromex.sgf.board.BoardBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class ValueBase implements FamilyValue
{
	static TextSorter sorter = new TextSorter();
	private Node node;
   
	protected TreeMap fieldTextValues;
   
   protected TreeMap fieldLongValues;
  
   public Node getNode() {
	   return node;
   }
   
   public void setNode(Node node) {
	   this.node = node;
   }

   /**
    * Clears the parent of the old array and sets this value as parent of the new one; when both
    * are the same object nothing changes, so the parent is never cleared. The caller stores the
    * returned array.
    */
   protected BoardObjectArray replaceBoardObjectArray(BoardObjectArray value, BoardObjectArray newValue)
   {
   	if (value == newValue) 
   		return value;
   	
   	if (value != null) 
   		value.setParent(null);
   	
   	if (newValue != null)
   		newValue.setParent(this);
   	
   	return newValue;
   }

   /**
    * Copies element by element; every entry must be a BoardBase or the cast fails.
    */
   protected static ArrayList cloneArray(ArrayList toClone) 
	{
   	if (toClone == null) return null;
   	ArrayList returnValue = new ArrayList(toClone.size());
   	for(int i = 0; i < toClone.size(); i++) 
   			returnValue.add(((BoardBase)toClone.get(i)).clone());
   	return returnValue;
	}

   protected BoardObjectArray cloneArray(BoardObjectArray toClone) 
	{
   	if (toClone == null) return null;
   	BoardObjectArray retValue = (BoardObjectArray) toClone.clone();
   	// The copy belongs to this value, not to the value that owned the source.
   	retValue.setParent(this);
   	return retValue;
	}

   protected static TreeMap cloneMap(TreeMap data) throws CloneNotSupportedException
   {
		if (data == null) return null;
		// Reusing the source comparator keeps the same key order; each value array is cloned, but
		// the elements inside it are shared.
		TreeMap dupped = new TreeMap(data.comparator());
	
		Iterator dataIterator = data.entrySet().iterator();
		while(dataIterator.hasNext()) {
			Map.Entry entryObject = (Map.Entry) dataIterator.next();
			dupped.put(entryObject.getKey(), ((Object []) entryObject.getValue()).clone());
		}
		
		return dupped;   	
   }

   /**
    * Copy with cloned value maps.
    */
   public Object clone()
   {
   	// If cloning is refused, null is returned instead of an exception.
   	try 
      {
          ValueBase retValue = (ValueBase) super.clone();
		        
          retValue.fieldTextValues = cloneMap(fieldTextValues);
          retValue.fieldLongValues = cloneMap(fieldLongValues);
         
          // nodes are not cloned
          retValue.node = null;         
          
          return retValue;
      }
      catch (CloneNotSupportedException e) { return null; }      
   }

	public boolean isEmpty()
	{
		return false;
	}
	
	public SortedMap getTextValues() {
		return fieldTextValues;
	}

   public SortedMap getLongValues() {
	   return fieldLongValues;
   }

   /**
    * Return a count of objects that are missing a value
    * or a node.
    * 
    * @param collection of objects to test
    * @return count of unowned objects
    */
   protected int countUnownedObjects(Collection collection) {
	   Iterator it = collection.iterator();
	   int problemCount = 0;
	   
	   while (it.hasNext()) { 
		   BoardObject object = (BoardObject) it.next();
		   
		   // An object counts once if either its family value or its node is missing, and writes
		   // two log lines.
		   if (object.getFamilyValue() == null 
				   || object.getNode() == null
				   ) {
			   SGFUtil.printLog("problem with " + object.toString());
			   SGFUtil.printLog("problem with " + object.getFamilyValue() + " " + object.getNode());
			   problemCount++;
		   }
	   }
	   
	   return problemCount;
   }
}
