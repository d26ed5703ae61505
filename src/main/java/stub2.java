/*
 * Implements IStub2 with an add method that ignores its argument.
 */
import obtefen.awt.IStub2;

class stub2 implements IStub2 {

    public void add(String s) {
    }
}
