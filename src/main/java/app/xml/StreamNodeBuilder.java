/*
 * Pull-style builder that turns XmlEvents from an EventReader into XmlElement nodes on demand and
 * tracks open elements on an ElementStack. Callers start with readRoot, walk children with
 * readNode or findElement, and read content with readElementText. Each walk goes ahead only while
 * its parent is still relevant on the stack. Text events are gathered into one shared buffer,
 * which starting a new element clears and takeText drains.
 */
package app.xml;

import org.simpleframework.xml.stream.NodeException;

class StreamNodeBuilder {

   private final StringBuilder text;
   private final ElementStack nodeStack;
   private final EventReader reader;

   public StreamNodeBuilder(EventReader reader) {
      this.nodeStack = new ElementStack();
      this.text = new StringBuilder();
      this.reader = reader;
   }

   private void appendText(XmlNode node) {
      XmlEvent event = reader.peek();

      if(event.isText()) {
         String value = event.getValue();
         text.append(value);
      }
   }

   private boolean nameEquals(XmlEvent event, String name) {
      String current = event.getName();

      if(current == null) {
         return false;
      }
      return current.equals(name);
   }

   private String takeText(XmlNode node) {
      if(text.length() > 0) {
         String value = text.toString();
         text.setLength(0);
         return value;
      }
      return null;
   }

   /**
    * Text buffered before this start belongs to an earlier element and is dropped. Only start
    * events are pushed, so isEndOf and readText can compare the stack top with this node.
    */
   private XmlNode startNode(XmlNode parent, XmlEvent event) {
      XmlElement node = new XmlElement(parent, this, event);

      if(text.length() > 0) {
         text.setLength(0);
      }
      if(event.isStart()){
         return nodeStack.push(node);
      }
      return node;
   }

   private String readText(XmlNode node) {
      XmlEvent event = reader.peek();

      // Consumes consecutive text events while this node is the innermost open element. For text
      // events "a" then "b" the result is "ab"; when nothing was buffered the result is null.
      while(nodeStack.top() == node) {
         if(!event.isText()){
            break;
         }
         appendText(node);
         reader.next();
         event = reader.peek();
      }
      return takeText(node);
   }

   public boolean isEndOf(XmlNode node) {
      if(nodeStack.top() == node) {
         XmlEvent event = reader.peek();

         if(event.isEnd()) {
            return true;
         }
      }
      return false;
   }

   public XmlNode readNode(XmlNode parent) {
      if(!nodeStack.isRelevant(parent)){
         return null;
      }
      // End events pop the stack, and reaching the parent's own end returns null, meaning it has
      // no more children. The first start event found becomes the next child, so the end events of
      // children already read are consumed here.
      for(XmlEvent event = reader.next(); event != null; event = reader.next()){
         if(event.isEnd()) {
            if(nodeStack.pop() == parent){
               return null;
            }
         } else if(event.isStart()) {
            return startNode(parent, event);
         }
      }
      return null;
   }

   public XmlNode findElement(XmlNode parent, String name) {
      if(!nodeStack.isRelevant(parent)) {
         return null;
      }
      // Peeks instead of reading, so a start element that does not match stays unread for the next
      // call. Text is buffered for the parent, and inner end events are popped until the parent
      // closes or a start element appears.
      for(XmlEvent event = reader.peek(); event != null; event = reader.peek()) {
         if(event.isText()) {
            appendText(parent);
         } else if(event.isEnd()) {
            if(nodeStack.top() == parent){
               return null;
            }
            nodeStack.pop();
         } else if(event.isStart()) {
            if(nameEquals(event, name)){
               return readNode(parent);
            }else {
               return null;
            }
         }
         reader.next();
      }
      return null;
   }

   public XmlNode readRoot() throws NodeException {
      // Works only while the stack is still empty; once an element has been pushed this returns
      // null instead of a root.
      if(nodeStack.isEmpty()) {
         XmlNode root = readNode(null);

         if(root == null) {
            throw new NodeException("Document has no root element");
         }
         return root;
      }
      return null;
   }

   public String readElementText(XmlNode parent) {
      if(!nodeStack.isRelevant(parent)) {
         return null;
      }
      // When no text is buffered and the next event ends an inner element, that end is consumed
      // first. If it ends the parent itself, the parent has no text and null is returned.
      if(text.length() <= 0) {
         if(reader.peek().isEnd()) {
            if(nodeStack.top() == parent){
               return null;
            }
            nodeStack.pop();
            reader.next();
         }
      }
      return readText(parent);
   }

   /**
    * Reads and discards children until readNode reports the parent's end.
    */
   public void skipNode(XmlNode parent){
      while(readNode(parent) != null);
   }
}
