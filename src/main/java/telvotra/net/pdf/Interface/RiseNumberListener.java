/*
 * Declares the controls a rising-number display exposes: float or int start and end values,
 * duration, start, stop and end listener.
 */
package telvotra.net.pdf.Interface;

import telvotra.net.pdf.customView.RiseNumberTextView;

public interface RiseNumberListener {

    void setFloat(float start, float end);

    void setInteger(int start, int end);

    void setDuration(long duration);

    void start();

    void stop();

    void setOnEndListener(RiseNumberTextView.EndListener endListener);
}
