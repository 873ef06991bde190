/*
 * A node's declared type, and its annotations looked up by class.
 */
package xml.convert.types;

import java.lang.annotation.Annotation;

public interface InputNode  {
   
   Class getType();
   
   <T extends Annotation> T getAnnotation(Class<T> type);

}
