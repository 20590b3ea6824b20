/*
 * Implements both callback shapes, so one Reply type serves both model calls and string calls.
 */
package telvotra.net.pdf;

import telvotra.net.pdf.Interface.BaseImp;

/** Collects one answer of an Imp call; value() and error() run the main looper until it comes. */
public class Reply<T> implements BaseImp.DataModel<T>, BaseImp.DataString {
    /**
     * Volatile because the callback may run on a thread other than the waiting test. value and
     * error are written before done, so once done is seen they are already set.
     */
    private volatile boolean done;
    private volatile Object value;
    private volatile String error;

    @Override
    public void Success(T t) {
        value = t;
        done = true;
    }

    @Override
    public void Success(String result) {
        value = result;
        done = true;
    }

    @Override
    public void Error(String message) {
        error = message;
        done = true;
    }

    @SuppressWarnings("unchecked")
    public T value() {
        AppTest.await(() -> done);
        if (error != null) {
            throw new AssertionError("call failed: " + error);
        }
        return (T) value;
    }

    public String error() {
        AppTest.await(() -> done);
        return error;
    }
}
