package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for appcompat's AppCompatButton: the real one needs appcompat's resources merged into
 * the app's, which this build (aapt v1, no AAR resources) cannot do. A plain framework Button.
 */
public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
