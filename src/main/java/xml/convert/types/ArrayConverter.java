/*
 * Converts array and subtype details to and from XML attributes. write records the runtime array
 * length under the length attribute and, when the runtime class differs from the node's declared
 * type, the element or object class under the class attribute. read removes those attributes again
 * and returns a value node describing what to create, or null when nothing overrides the declared
 * type. Class names are turned back into classes by a ClassResolver.
 */
package xml.convert.types;

import java.lang.reflect.Array;
import java.util.Map;

import app.xml.Attribute;
import app.xml.AttributeMap;

public class ArrayConverter implements Converter {
   
   private final ClassResolver resolver; 
   private final String lengthAttribute;
   private final String classAttribute;
   
   public ArrayConverter() {
      // Defaults to attributes named class and length; note this constructor takes the class name
      // first.
      this("class", "length");
   }
   
   public ArrayConverter(String classAttribute, String lengthAttribute) {
      this.resolver = new ClassResolver();
      this.lengthAttribute = lengthAttribute;
      this.classAttribute = classAttribute;
   }

   private ValueNode createArrayNode(Class type, AttributeMap attributes) {
      // A missing length attribute gives length 0; a non-numeric value makes Integer.parseInt
      // throw NumberFormatException.
      Attribute attribute = attributes.remove(lengthAttribute);
      int length = 0;
      
      if(attribute != null) {
         String value = attribute.getValue();
         length = Integer.parseInt(value);
      }
      return new ArrayValueNode(type, length);
   }
   
   private Class resolveType(InputNode node, AttributeMap attributes) throws ClassNotFoundException {
      // The class attribute is removed from the map, and when present its class replaces the
      // declared element type.
      Attribute attribute = attributes.remove(classAttribute);  
      Class type = node.getType();
      
      if (type.isArray()) {
         type = type.getComponentType();            
      }
      if (attribute != null) {
         String value = attribute.getValue();
         type = resolver.resolve(value);
      }
      return type;
   }
   
   /**
    * A null length attribute name skips writing the length. The given type's element type is
    * returned either way.
    */
   private Class writeLength(Class type, Object value, AttributeMap attributes) {
      int length = Array.getLength(value);
      String name = lengthAttribute;
      
      if(name != null) {
         attributes.put(name, String.valueOf(length));
      }
      return type.getComponentType();
   }
   
   @Override
   public ValueNode read(InputNode node, AttributeMap attributes, Map map) throws ClassNotFoundException {
      Class type = resolveType(node, attributes);
      Class actual = node.getType();

      // Example: a String[] field with length 2 and no class attribute gives an array node of
      // String and 2; a non-array field whose class attribute names another class gives a scalar
      // node of that class; otherwise the result is null.
      if (actual.isArray()) {
         return createArrayNode(type, attributes);
      } else if (actual != type){
         return new ScalarValueNode(type);
      }
      return null;
   }

   @Override
   public boolean write(InputNode node, Object value, AttributeMap attributes, Map map) {
      // Example: an Object[] field holding a String[3] writes length 3 and class java.lang.String;
      // a String[] field holding a String[2] writes only length 2.
      Class type = value.getClass();
      Class actual = node.getType();
      Class component = type;
      
      if (type.isArray()) {   
         component = writeLength(type, value, attributes);  
      }
      if(type != actual) {
         attributes.put(classAttribute, component.getName());
      }
      // Returns false in every case.
      return false;
   }
}
