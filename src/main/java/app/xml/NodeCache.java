/*
 * A Stack of DOM nodes whose constructor only passes 6 to the Stack superclass.
 */
package app.xml;

import org.w3c.dom.Node;

class NodeCache extends Stack<Node> {

   public NodeCache() {
      super(6);
   }
}
