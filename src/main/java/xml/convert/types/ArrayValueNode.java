/*
 * Holds the element type and length read for an array, plus a value that a caller sets later; it
 * never reports null, and its value stays null until setValue.
 */
package xml.convert.types;

class ArrayValueNode implements ValueNode {
   
   private Object value;
   private Class type;
   private int length;
   
   public ArrayValueNode(Class type, int length) {
      this.type = type;
      this.length = length;
   }

   @Override
   public Class getType() {
      return type;   
   }

   @Override
   public boolean isNull() {
      return false;
   }

   @Override
   public int getLength() {
      return length;
   }

   @Override
   public Object getValue() {
      return value;
   }

   @Override
   public void setValue(Object value) {
      this.value = value;
   }
}
