/*
 * Holds one int state; the constructor always overwrites the default 1.
 */
package i.t.e.k.model;

public class StateHolder {
    public int state = 1;

    public StateHolder(int state) {
        this.state = state;
    }
}
