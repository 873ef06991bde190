/*
 * Contract for converters: read turns attributes into a ValueNode describing the value to build,
 * and write records a value's runtime type in attributes. Both may throw reflection and conversion
 * exceptions.
 */
package xml.convert.types;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import app.xml.AttributeMap;
import app.xml.AttributeReader;
import app.xml.AttributeWriter;

import org.simpleframework.xml.convert.ConvertException;

public interface Converter {
   
   ValueNode read(InputNode node, AttributeMap<AttributeReader> attributes, Map map) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ConvertException;
   
   boolean write(InputNode node, Object value, AttributeMap<AttributeWriter> attributes, Map map) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ConvertException;

}
