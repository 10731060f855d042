package alromex.sgf.property;

import alromex.sgf.BoardObject;
import alromex.sgf.BoardObjectSource;
import alromex.sgf.BoardPosition;
import alromex.sgf.Constants;
import alromex.sgf.FamilyDef;
import alromex.sgf.FamilyValue;
import alromex.sgf.Game;
import alromex.sgf.Node;
import alromex.sgf.PropertyDef;
import alromex.sgf.parser.ElementaryValue;
import alromex.sgf.parser.GenericProperty;
import alromex.sgf.parser.NodeDataContainer;
import alromex.sgf.parser.PropertyValue;
import alromex.sgf.parser.type.BoardValue;
import alromex.sgf.parser.type.StringValue;
import alromex.sgf.view.Diagram;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Root of all property's defined through the SGF property type system.  Provides the interface needed to 
 * translate between the Node level of the data model hierarchy and the underlying SGF level.
 */
public abstract class FamilyBase implements Constants, FamilyDef
{
	private Hashtable propertyTable = new Hashtable();
	private int priority = 0;
	
	
	/**
	 * Add mapped values to the node data container.
	 * 
	 * @param mapToAdd values to add
	 * @param nodeContainer to recieve values
	 */
	protected void addMap(SortedMap mapToAdd, NodeDataContainer nodeContainer) 
	{		
		// Each map value is a one-element String array, the form that parseSGF2Node stores. Every
		// key must name a property held by this family, or the lookup gives null.
		if (mapToAdd == null) 
			return;
		
		Iterator dataIterator = mapToAdd.entrySet().iterator();
		while(dataIterator.hasNext()) {
			Map.Entry nextEntry = (Map.Entry) dataIterator.next();
			String keyString = (String) nextEntry.getKey();
			GenericProperty mp = getProperty(keyString);
			String outString = ((String [])nextEntry.getValue())[0];
			// An empty value for a property that needs at least one value falls back to the
			// default. If there is no default, the property is left out rather than written empty.
			if (mp.getMinValueCount() > 0 && ( outString == null || outString.equals(""))) { 
				outString = mp.getDefaultValue();
				if (outString == null)
					continue;
			}

			StringValue sv = new StringValue(outString);
			PropertyValue pv = new PropertyValue(sv);
			nodeContainer.addProperty(getProperty(keyString), pv);
		}
	}
	/**
	 * Translate an array to an array list.
	 * 
	 * @param objectArray array to translate
	 * @return ArrayList of the translated array
	 */
	protected static ArrayList getArray(Object [] objectArray) {		

		ArrayList outArray = new ArrayList(objectArray.length);
		for(int i1 = 0; i1 < objectArray.length; i1++)
			outArray.add(objectArray[i1]);
		
		return outArray;
	}
	/**
	 * Combine two strings into a new string.
	 * 
	 * @param string1 input
	 * @param string2 input
	 * @return string formed from the joining of the two inputs
	 */
	protected static String merge(String string1, String string2) {		
		if (string1 == null && string2 == null)
			return null;
		if (string1 != null && string2 == null) 
			return string1;
		if (string1 == null && string2 != null) 
			return string2;
				
		return string1 + " " + string2;
	}
	/**
	 * Return first string input not null.
	 * 
	 * @param string1 string 
	 * @param string2 string
	 * @return first not null string
	 */
	protected static String first(String string1, String string2) {
		if (string1 != null)
			return string1;
		
		return string2;		
	}
	/**
	 * Return first object input not null.
	 * 
	 * @param object1 object 
	 * @param object2 object
	 * @return first not null object
	 */
	protected static Object first(Object object1, Object object2) {
		if (object1 != null)
			return object1;
		
		return object2;		
	}
	/**
	 * Default returns null.
	 * 
	 * @param value ignored
	 */
	public Object getTreeMessage(FamilyValue value)
	{
		return null;
	}
	
	/**
	 * Add child property.
	 * 
	 * @param propertyToAdd property to add
	 */
	public void addProp(PropertyDef propertyToAdd) {
		this.propertyTable.put(propertyToAdd.getSGFId(), propertyToAdd);
	}
	/**
	 * Default is do nothing.
	 * 
	 * @param game
	 * @param node
	 * @param diagram
	 * @param familyValue
	 */
	public void applyValue(Game game, Node node, Diagram diagram, FamilyValue familyValue) { 
	}
	
	public void clearValue(Game game, Node node, Diagram diagram, FamilyValue familyValue) {
	}
	
	/**
	 * Create property values for each individual input board position 
	 * 
	 * @param points list of BoardObjects containing BoardPositions
	 * @param includeType mask to  use for gating points if object properties don't pass the test then they are excluded.
	 *                    if null then everything is included.
	 * @return array of PropertyValue's for each object that passes testing
	 */
	public PropertyValue [] generateList(List points, String includeType) {
		// Makes one single-point value per included object. Their order follows the input list and
		// duplicates are not removed.
		ArrayList returnSet = new ArrayList();
		
		if (points == null) { 			
			return new PropertyValue[0];
		}
		
		int size = points.size();
		for(int i1 = 0; i1 < size; i1++) 
		{
			BoardObject v1 = (BoardObject) points.get(i1);
			if (includeType != null && !v1.includeThis(includeType))
				continue;
			
			returnSet.add(new PropertyValue(new BoardValue(v1.getPosition())));
		}
		
		return (PropertyValue []) returnSet.toArray(new PropertyValue[returnSet.size()]);	   					
	}
	/**
	 * Compare two BoardPositions.  Compare using the y value, then the x value.
	 * 
	 * @param o1 position1
	 * @param o2 position2
	 * @return less than, equals , or greater than
	 */
    private static Comparator positionComparatorY = new Comparator() { 
        public int compare(Object o1, Object o2) { 
        	BoardPosition bp1 = (BoardPosition) o1;
        	BoardPosition bp2 = (BoardPosition) o2;
        	if (bp1.getY() != bp2.getY()) {
        		return (bp1.getY() > bp2.getY()) ? 1 : -1;
        	} 
        	
        	if (bp1.getX() == bp2.getX())
        		return 0;

        	return (bp1.getX() > bp2.getX()) ? 1: -1;
        }
	};
	/**
	 * Compare two arrays of 2 BoardPositions by their first position.  Compare using the x value, then the y value.
	 * 
	 * @param o1 position1
	 * @param o2 position2
	 * @return less than, equals , or greater than, if not equal
	 */
    private static Comparator positionComparatorX = new Comparator() { 
        public int compare(Object o1, Object o2) { 
        	BoardPosition bp1 = ((BoardPosition [])o1)[0];
        	BoardPosition bp2 = ((BoardPosition [])o2)[0];
        	if (bp1.getX() != bp2.getX()) {
        		return (bp1.getX() > bp2.getX()) ? 1 : -1;
        	} 
        	
        	if (bp1.getY() == bp2.getY())
        		return 0;

        	return (bp1.getY() > bp2.getY()) ? 1: -1;
        }
	};

	/**
	 * Generate lists of up to 2 points (Rectangles ) either an x,y and an x1,y2.
	 * @param points input list of BoardObjects
	 * @param includeType mask for including these objects. If object not answer true to this parm, then it is skipped
	 * @see alromex.sgf.BoardObject#includeThis(java.lang.String) 
	 * @return array of PropertyValue's.
	 */
	public PropertyValue [] generateEList(List points, String includeType) {
		SortedSet sortedSet = new TreeSet(positionComparatorY);
		ArrayList returnSet = new ArrayList();
		
		if (points == null) {
			return new PropertyValue[0];
		}
		
		int size = points.size();
		for(int i1 = 0; i1 < size; i1++) 
		{
			BoardObject v1 = (BoardObject) points.get(i1);
			if (includeType != null && !v1.includeThis(includeType))
				continue;
			
			sortedSet.add(v1.getPosition());
		}	

		
		// now add points
		SortedSet directionalSet = new TreeSet(positionComparatorX);
		BoardPosition s1 = null;
		BoardPosition p2 = null;
	    Iterator itt = sortedSet.iterator();
	    
	    while(itt.hasNext()) { 
	    	BoardPosition thisPosition = (BoardPosition) itt.next();
	    	// first element? make start and end
	    	if (s1 == null) { 
	    		s1 = thisPosition;
	    		p2 = thisPosition;
	    		continue;
	    	}
	    		
	    	// can the run extend one step along x?
			if (thisPosition.getY() == p2.getY() &&
					thisPosition.getX() == p2.getX() + 1
					) { 
				// change p2 to this pt;
				p2 = thisPosition;
				continue;
			}
				
			directionalSet.add(new BoardPosition [] { s1, p2});
			s1 = thisPosition;
			p2 = thisPosition;
	    }
	    
	    // Closes the last run; s1 stays null only when no point was included.
	    if (s1 != null) { 
			directionalSet.add(new BoardPosition[] { s1, p2});
	    }
	    
	    /*
	     *  iterate over the assembled points stored as arrays of 2 points
	     */
	    Iterator sortedIterator = directionalSet.iterator();
	    
	    BoardPosition [] array1 = null;
	    BoardPosition [] lastArray1 = null;
	    while(sortedIterator.hasNext()) {
	    	BoardPosition [] array2 = (BoardPosition []) sortedIterator.next();
	    	if (array1 == null) { 
	    		array1 = array2;
	    		lastArray1 = array2;
	    		continue;
	    	}

    		
	    	
			// can the rectangle extend down one row?
			if (lastArray1[0].getX() == array2[0].getX() &&
				lastArray1[1].getX() == array2[1].getX() && 
				lastArray1[0].getY() + 1 == array2[0].getY()
				) { 
				lastArray1 = array2;
				continue;
			}
			
			// output array, and replace it with the new one
			if (array1[0] == lastArray1[1])
				returnSet.add(new PropertyValue(new BoardValue(array1[0])));
			else 			
				returnSet.add(new PropertyValue(new BoardValue (array1[0]), new BoardValue (lastArray1[1])));					

			array1 = array2;
			lastArray1 = array2;
	    }
	    if (array1 != null) {
			if (array1[0] == lastArray1[1])
				returnSet.add(new PropertyValue(new BoardValue(array1[0])));
			else 			
				returnSet.add(new PropertyValue(new BoardValue (array1[0]), new BoardValue (lastArray1[1])));					
	    }
	    return (PropertyValue []) returnSet.toArray(new PropertyValue[returnSet.size()]);	   			
	}

	/**
	 * {@inheritDoc} 
	 * Default value is 1.  
	 */
	public int getGroup() {
		return 1;
	}

	public int getPriority() {
		return priority;
	}

	/**
	 * Return the ids of the property's assigned to this family.
	 */
	public Enumeration getPropEnum() {
		return propertyTable.keys();
	}
	/**
	 * Lookup a property by it's id.  The sgfID is the key used to lookup the Property.
	 * 
	 * @param sgfID id string for the property.
	 * @return property or null if not found.
	 * @see alromex.sgf.PropertyDef
	 */
	public GenericProperty getProperty(String sgfID) {
		return (GenericProperty) propertyTable.get(sgfID);
	}
	/**
	 * Get the TreePath priority.  Default is 1.
	 */
	public int getTreeMessagePriority(FamilyValue fv)
	{
		return 1;
	}
	
	/**
	 * Convert a array of PropertyValues input to a list of unique points.
	 * Value1 and Value2 of a PropertyValue define a rectangle (x,y to x1,y2). 
	 * 
	 * @param list Array of PropertyValues
	 * @return Arraylist of <code>BoardPosition</code>s
	 */
	public ArrayList parseEList(PropertyValue [] list) {
		HashSet pointMap = new HashSet();
		ElementaryValue v1, v2;
		
		for(int i1 = 0; i1 < list.length; i1++) { 
			v1 = list[i1].getValue1();

			// Rectangle or single point
			if (list[i1].getValueCount() > 1) {
				v2 = list[i1].getValue2();
				for(int x = v1.getLocationX(); x <= v2.getLocationX(); x++) 
					for(int y = v1.getLocationY(); y <= v2.getLocationY(); y++) 
						pointMap.add(BoardPosition.getPosition(x,y));
			} else if (list[i1].getValueCount() == 1) 
				pointMap.add(BoardPosition.getPosition(v1.getLocationX(), v1.getLocationY()));
		}
		
		ArrayList result = new ArrayList();
		result.addAll(pointMap);
		return result;   		
	}
	/**
	 * Convert internal state of node to external format.
	 * 
	 * @param game hosting game
	 * @param node hosting node
	 * @param nodeDataContainer held in parent map
	 */
	public void parseNode2SGF(Game game, Node node, NodeDataContainer nodeDataContainer) {

		// Expects the node to hold a value for this family; a null value fails here.
		FamilyValue familyValue = node.getFamilyValue(this);
		
		addMap(familyValue.getTextValues(), nodeDataContainer);
		addMap(familyValue.getLongValues(), nodeDataContainer);
	}
	
	/**
	 * Translate SGF data to the Node level.  The first value of each property is stored as a one element
	 * string array inside one of the following maps.
	 * 
	 * <br>
	 * fieldText - Maps SGF ids to one dim string array
	 * 
	 * @param game system level
	 * @param node board level data
	 * @param nodeData property container to translate
	 * 
	 * @return value of the read.
	 */
	public FamilyValue parseSGF2Node(Game game, Node node, NodeDataContainer nodeData) {

		GenericProperty[] props = nodeData.getFamily(this);
		if (props == null)
			return null;

		FamilyValue value = getNewValue();
		
		SortedMap stringMap = value.getTextValues();
		SortedMap blobMap = value.getLongValues();
		
		for(int pi = 0; pi < props.length; pi++) { 
			GenericProperty proptmp = props[pi]; 
			
			String propString = proptmp.getSGFId();
			// look up each property
			PropertyValue [] pvList = nodeData.getProperty(proptmp);

			// a property without values is stored with a null value (so the key exists)
	  		String propValue = null; 
	  		boolean isLong = false;
	  		// Only the first value of each property is kept. A property with no values is still
	  		// stored under its key with a null string, so that addMap can later apply its default.
	  		if (pvList[0].getValueCount() > 0) {
	  			ElementaryValue vallist = pvList[0].getValue1();
	  			propValue = vallist.getString();
	  			// type 8 values go to the long value map
	  			isLong = vallist.isType(8);
	  		}

	  		if (isLong) {
		  		blobMap.put(propString, new String[] { propValue });
	  		} else { 
		  		stringMap.put(propString, new String[] { propValue });
	  		}
		}  
		
		return value;
	}
	/** 
	 * Does nothing.
	 */
	public void postReadProcess(Game game, FamilyValue value)
	{}
	
	public void setPriority(int level)
	{
		priority = level;
	}

	/**
	 * Get a value for this property type.  Used when user must create a new instance of
	 * a Value.
	 */
	public FamilyValue getNewValue()
	{
		return null;
	}

	/**
	 * If this family is a BoardObjectSource then add all board object to the gather.
	 */
	public void getAllBoardObjects(Game game, Node node, java.util.Collection gather) {

		// Passes null as the include filter, so every object from the source is gathered.
		if (this instanceof BoardObjectSource) 
			((BoardObjectSource) this).getBoardObjects(game, node, gather, null);		
	}
	
}
