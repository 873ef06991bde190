/*
 * A value being read: its type, length, null flag and value.
 */
package xml.convert.types;

public interface ValueNode {   
   
   Class getType();
   
   boolean isNull();
   
   int getLength();
   
   Object getValue();
   
   void setValue(Object value);

}
