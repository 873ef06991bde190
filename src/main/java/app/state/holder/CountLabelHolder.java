/*
 * Mutable pair of label and count; the label starts null and the count starts at 0.
 */
package app.state.holder;

public class CountLabelHolder {

  private String label;
  private int count;

  public String getLabel() {
    return label;
  }

  public int getCount() {
    return count;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
