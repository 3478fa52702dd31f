/*
 * Pairs a name with any value in two public mutable fields; of is shorthand for the constructor.
 */
package app.bridge;

public class NamedValue {

  public String mName;
  public Object value;

  public NamedValue(String name, Object value) {
    mName = name;
    this.value = value;
  }

  public static NamedValue of(String name, Object value) {
    return new NamedValue(name, value);
  }
}
