/*
 * Holds the resolved type of a non-array value and, once set, the value itself; its length is
 * always 0 and it never reports null.
 */
package xml.convert.types;

class ScalarValueNode implements ValueNode {
   
   private Object value;
   private Class type;
   
   public ScalarValueNode(Class type) {
      this.type = type;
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
      return 0;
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
